/*
 * Shows a list of strings as bordered rows that can scroll, each set in the Lato typeface taken
 * from the app's configuration. Touch handling for each row is done by TextMatchTouchListener,
 * which gets both the row's holder and this adapter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

import java.util.List;

public class TextMatchAdapter2 extends RecyclerView.Adapter<TextMatchAdapter2.TextMatchViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    public TextMatchAdapter2(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TextMatchViewHolder holder, int position) {
        // Binding only swaps the text; font, background and listeners are set once, when the
        // holder is created.
        holder.textView.setText(items.get(position));
    }

    @Override
    public TextMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.layout_textmatch_row, parent, false);
        return new TextMatchViewHolder(view);

    }

    class TextMatchViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public TextMatchViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.textview_item);
            // The font is looked up through the application's AppController config each time a
            // holder is created, not on every bind.
            AppController app = (AppController) context.getApplicationContext();
            Typeface lato = app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context);
            textView.setTypeface(lato);

            textView.setBackgroundResource(R.drawable.drawable_bordered_right_ans_textmatch);
            // ScrollingMovementMethod lets long text scroll inside the row's fixed bounds instead
            // of being cut off.
            textView.setMovementMethod(new ScrollingMovementMethod());

            // The listener receives this holder and the outer adapter, so it can act on this row
            // and on the whole list.
            textView.setOnTouchListener(new TextMatchTouchListener(this, TextMatchAdapter2.this));

        }

    }
}
