package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoVoucherCodesDetail;

import java.util.ArrayList;

/**
 * Binds one row per voucher code from the list given at construction. The list is kept by
 * reference, so it must not be null, and later changes to it only show after a notify call.
 */
public class VoucherCodesAdapter extends RecyclerView.Adapter<VoucherCodesAdapter.CodeViewHolder>
{
    //This is the list of codes.
    private ArrayList<PojoVoucherCodesDetail> codes = new ArrayList<>();

    //App Context
    private Context context;

    //App Ref
    private AppController appController;

    //Constructor
    public VoucherCodesAdapter(Context ctx, ArrayList<PojoVoucherCodesDetail> myCodes)
    {
        this.context = ctx;
        this.codes = myCodes;
        // The application object must be an AppController, or this cast throws ClassCastException.
        this.appController = (AppController)context.getApplicationContext();
    }

    /**
     * TextUtils.isEmpty treats null and empty alike. In both cases the view is set to empty text,
     * so a recycled row does not keep the text it already shows.
     */
    @Override
    public void onBindViewHolder(CodeViewHolder dealHolder, int index)
    {
        //Set Code
        if (!TextUtils.isEmpty(codes.get(index).getCode()))
        {
            dealHolder.codeView.setText(codes.get(index).getCode());
        }
        else
        {
            dealHolder.codeView.setText("");
        }

        //Set Date
        if (!TextUtils.isEmpty(codes.get(index).getBookedOn()))
        {
            dealHolder.bookedOnView.setText(codes.get(index).getBookedOn());
        }
        else
        {
            dealHolder.bookedOnView.setText("");
        }
    }

    @Override
    public CodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_item_code_detail, parent, false);

        return new CodeViewHolder(itemView);
    }

    @Override
    public int getItemCount()
    {
        return codes.size();
    }

    /**
     * Non-static because it reads the adapter's appController and context to set the typeface.
     */
    public class CodeViewHolder extends RecyclerView.ViewHolder
    {
        //Holds the codes
        private TextView codeView;

        //Holds the Date
        private TextView bookedOnView;

        public CodeViewHolder(View itemView)
        {
            super(itemView);

            codeView = (TextView)itemView.findViewById(R.id.textview_code);
            bookedOnView = (TextView)itemView.findViewById(R.id.textview_booked_on);

            //Set App Typeface
            codeView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

            bookedOnView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        }
    }
}
