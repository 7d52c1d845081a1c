/*
 * Shows legal FAQ entries in a RecyclerView, one row per entry. Each bind turns the entry's HTML
 * question and description into plain text and fills the two text views. The description view is
 * then handed to ReadMore.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoFaqLegal;
import com.gardador.yonomy.util.ReadMore;

import java.util.List;

public class LegalFaqAdapter extends RecyclerView.Adapter<LegalFaqAdapter.LegalViewHolder> {
  /**
   * Adapter-wide scratch values that every bind overwrites; after binding they hold the text of
   * whichever row was bound last.
   */
  private String currentQuestion = "";
  private String currentDescription = "";
  Activity activity;
  List<PojoFaqLegal.FAQ> faqs;

  public LegalFaqAdapter(Activity activity, List<PojoFaqLegal.FAQ> faqs) {
    this.activity = activity;
    this.faqs = faqs;
  }

  @Override public void onBindViewHolder(LegalViewHolder holder, final int position) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // for 24 api and more
      currentQuestion = Html.fromHtml(faqs.get(position).getFQuestion(), Html.FROM_HTML_MODE_LEGACY).toString();
      currentDescription = Html.fromHtml(faqs.get(position).getDescription(), Html.FROM_HTML_MODE_LEGACY).toString();
    } else {
      // or for older api
      currentQuestion = Html.fromHtml(faqs.get(position).getFQuestion()).toString();
      currentDescription = Html.fromHtml(faqs.get(position).getDescription()).toString();
    }
    // Text is set before ReadMore runs, so the view already holds the plain description when
    // ReadMore receives it.
    holder.questionView.setText(currentQuestion);
    holder.descriptionView.setText(currentDescription);
    // Called on every bind, including recycled rows, so each reused view is handled again with its
    // new text.
    ReadMore.applyReadMore(holder.descriptionView, 4, "Read More", true);
  }

  @Override public int getItemCount() {
    // The row count follows the list given to the constructor; an empty list shows no rows.
    return faqs.size();
  }

  @Override public LegalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_legals, parent, false);
    return new LegalViewHolder(view);
  }

  public class LegalViewHolder extends RecyclerView.ViewHolder {
    public TextView questionView;
    public TextView descriptionView;

    public LegalViewHolder(View itemView) {
      super(itemView);
      questionView = (TextView) itemView.findViewById(R.id.textview_header);
      descriptionView = (TextView) itemView.findViewById(R.id.textview_description);
    }
  }
}
