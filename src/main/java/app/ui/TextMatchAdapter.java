package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoTextMatchQues;

import java.util.List;

/**
 * Shows the question and answer tiles for the match game. The context must be an ActivityGameMode,
 * or the constructor cast throws.
 */
public class TextMatchAdapter extends RecyclerView.Adapter<TextMatchAdapter.TextMatchViewHolder>
{
    //Holds the list of questions and ans options
    private List<PojoTextMatchQues> questions;

    //Layout Inflater
    private LayoutInflater inflater;

    //Context
    private Context context;

    private ActivityGameMode gameActivity;

    //Adapter Constructor
    public TextMatchAdapter(Context context, List<PojoTextMatchQues> questions)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.questions = questions;
        this.gameActivity = (ActivityGameMode) context;
    }

    @Override
    public TextMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.layout_textmatch_row, parent, false);
        return new TextMatchViewHolder(view);
    }

    /**
     * Initial wins over selected. A tile that is neither counts as a wrong pick, and the wrong
     * sound plays each time such a row is bound, rebinds included.
     */
    @Override
    public void onBindViewHolder(TextMatchViewHolder holder, final int position)
    {
        // A bound row stays out of the recycle pool until it is clicked, when onClick makes it
        // recyclable again.
        holder.setIsRecyclable(false );

        //The instance of question answer POJO
        PojoTextMatchQues ques = this.questions.get(position);

        //Set Title to ViewHolder
        holder.textView.setText(ques.getTitle());

        //Condition checks for INITIAL State
        if (ques.isInitial())
        {
            //Set White Color Background on Initial State
            holder.textView.setBackgroundResource(R.drawable.drawable_bordered_white_textmatch);
        }
        //Condition checks for the selected answer/question
        else if (ques.isSelected())
        {
            //Set Green Color Background on right selection
            holder.textView.setBackgroundResource(R.drawable.drawable_bordered_right_ans_textmatch);
        }
        else
        {
            //play wrong sound
            gameActivity.playWrongSafely();

            //Set Red Color Background on Wrong Selection of the opened question
            holder.textView.setBackgroundResource(R.drawable.drawable_bordered_wrong_ans_textmatch);
        }
    }

    //Returns the total number of items in the list
    @Override
    public int getItemCount()
    {
        return this.questions.size();
    }

    //Interface OnItemClickListener
    public interface OnItemClickListener
    {
        void onItemClick(String title, int position, boolean isQuestion);
    }

    //Click Listener Instance
    private OnItemClickListener listener;

    //Set Click Listener
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    class TextMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView textView;

        public TextMatchViewHolder(View root)
        {
            super(root);
            //Find element on Row View
            textView = (TextView) root.findViewById(R.id.textview_item);

            textView.setTypeface(((AppController)context.getApplicationContext())
                    .getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

            // Lets a title longer than the tile be scrolled within the text view.
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setOnTouchListener(new TextMatchTouchListener(this ,TextMatchAdapter.this));

            //Handle Click Events
            textView.setOnClickListener(this);
            // Both the text and the row report to onClick, so a tap anywhere on the row counts.
            root.setOnClickListener(this);
        }

        //On Click Listener
        @Override
        public void onClick(View v)
        {
            // getLayoutPosition is -1 while the row is being removed or laid out. Such taps, and
            // taps with no listener set, are ignored.
            if (listener != null && getLayoutPosition() >= 0)
            {
                this.setIsRecyclable(true);
                listener.onItemClick(questions.get(getLayoutPosition()).getTitle(), getLayoutPosition(), questions.get(getLayoutPosition()).isQuestion());
            }
        }
    }
}
