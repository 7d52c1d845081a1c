/*
 * Shows FAQ entries in a RecyclerView. Each row has a question rendered from HTML to plain text
 * and an answer loaded as HTML into a WebView. Every bind starts a row with its answer hidden and
 * attaches a VisibilityToggleListener to the question, which receives this adapter and the holder.
 * The divider below a row is hidden only on the last entry.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoFaqLegal;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    int selectedPosition = 0;
    /**
     * Holds the caller's list after construction, and a private copy after setFaqs.
     */
    List<PojoFaqLegal.FAQ> faqs;
    Activity activity;
    private String questionHtml = "";
    private String answerHtml = "";

    public FaqAdapter(Activity activity, List<PojoFaqLegal.FAQ> faqs) {
        this.activity = activity;
        this.faqs = faqs;
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the legacy mode flag is passed; older versions use the one-argument
            // form. The HTML is converted to plain text with toString, so any markup styling is
            // dropped from the question.
            questionHtml = Html.fromHtml(faqs.get(position).getFQuestion(), Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            questionHtml = Html.fromHtml(faqs.get(position).getFQuestion()).toString();
        }
        holder.questionView.setText(questionHtml);
        holder.answerView.setScrollBarStyle(0);
        holder.answerView.setPadding(0, 0, 0, 0);
        // No base URL is given, so the answer HTML is loaded as a standalone document in UTF-8.
        holder.answerView.loadDataWithBaseURL(null, faqs.get(position).getFAnswer(), "text/html", "UTF-8", null);

        // The answer is hidden on every bind, so a recycled row never carries over an expanded
        // state from another entry.
        holder.answerView.setVisibility(View.GONE);
        holder.questionView.setOnClickListener(new VisibilityToggleListener(this, holder));
        // Only the final entry hides its divider; both branches set visibility because holders are
        // reused.
        if (position == faqs.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_faq, parent, false);
        return new FaqViewHolder(view);
    }

    public void setFaqs(List<PojoFaqLegal.FAQ> faqs) {
        // setFaqs copies the incoming entries into a new list, so later changes to the caller's
        // list do not reach the adapter. A null argument would fail in addAll.
        this.faqs = new ArrayList<>();
        this.faqs.addAll(faqs);
        notifyDataSetChanged();
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {
        TextView questionView;
        WebView answerView;
        View divider;

        public FaqViewHolder(View itemView) {
            super(itemView);
            questionView = (TextView) itemView.findViewById(R.id.textview_faq_question);
            answerView = (WebView) itemView.findViewById(R.id.textview_faq_answer);
            divider = itemView.findViewById(R.id.view);
        }
    }

}
