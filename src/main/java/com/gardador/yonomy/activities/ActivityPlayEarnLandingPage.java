/*
 * Loads the active Play & Earn areas, picks one, shows the areas as horizontal tabs and lists the
 * chosen area's contests. loadAreas posts the encrypted user id, and the area list comes back
 * through PlayEarnResponseListener to showAreaList. showAreaList chooses the area, marks it,
 * builds the tab adapter and calls loadContestsForArea, which clears contestList before requesting
 * that area's contests. setupContestListAdapter then rebuilds the list and the empty message.
 * Contest rows are bound through shared view fields, so bindContestCardViews must run before
 * bindContestDetails for each row.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoAreaPlayEarnContest;
import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.session.AppPreferences;
import app.ui.AreaTabAdapter;
import app.ui.ViewHolder;

/**
 * The Play & Earn landing page (colour games): the areas as tabs (AreaTabAdapter) and the contests
 * of the selected area (PlayEarnContestsAdapter), each opening ActivityGameConfusedColorsDetails.
 * Opened from home, banners, notifications and the launcher shortcut; extra "area_id" (with
 * "redirection_rupee" = PARTICULAR_AREA) picks the area to show first.
 */
public class ActivityPlayEarnLandingPage extends AppCompatActivity implements View.OnClickListener {

    AppController appController;
    private AppPreferences session;
    PojoContestsList contestsResponse;
    List<PojoAreaPlayEarnContest.Data> areaList = new ArrayList<>();
    ArrayList<PojoContestsList.Datum.CONTEST> contestList = new ArrayList<>();
    TextView emptyText;
    /**
     * Empty means no area was asked for; showAreaList replaces it with the chosen area's id.
     */
    String selectedAreaId = "";
    AreaTabAdapter areaAdapter;
    View contestItemLayout;
    TextView joinButtonText;
    TextView bottomMessageText;
    private TextView contestNameText, questionCountText, entryFeeText, winnersText;
    private RecyclerView areaRecycler;
    private ListView contestListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_earn_landing_page);
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        emptyText = (TextView) findViewById(R.id.textview_empty_play_earn);
        areaRecycler = (RecyclerView) findViewById(R.id.recyclerview_areas_play_earn);
        areaRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        contestListView = (ListView) findViewById(R.id.listview_contests_play_earn);
        findViewById(R.id.imageview_back).setOnClickListener(this);
        // An area id counts only when redirection_rupee is exactly PARTICULAR_AREA and the id is
        // non-empty.
        if ("PARTICULAR_AREA".equals(getIntent().getStringExtra("redirection_rupee"))
                && !TextUtils.isEmpty(getIntent().getStringExtra("area_id")))
            selectedAreaId = getIntent().getStringExtra("area_id");
        loadAreas();
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow registers this listener, so any click closes the screen.
        finish();
    }

    private String encrypt(JsonObject jsonObject) {
        try {
            return new CryptoHelper().encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The areas that hold Play & Earn contests; PlayEarnResponseListener hands them to showAreaList. */
    final void loadAreas() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader is created once here, and loadContestsForArea reuses it.
            appController.createLoader(this);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            PostApiRequest.configure("/cash/getactiveareas?requestParams=" + encrypt(jsonObject), null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new PlayEarnResponseListener(this));
        } else {
            appController.showInternetDialog(this);
        }
    }

    final void showAreaList(PojoAreaPlayEarnContest areas) {
        areaList.clear();
        areaList.addAll(areas.getData());
        // With no areas, no tab adapter is set and no contests are requested.
        if (areaList.isEmpty())
            return;
        // The area asked for by the extras, else the server's default, else the first.
        String areaId = areaList.get(0).getAreaId();
        for (PojoAreaPlayEarnContest.Data area : areaList) {
            // With no requested id, an area flagged 1 wins; with a requested id, the area with
            // that id wins. The last match is kept. Example: areas A(0), B(1), C(0) with no
            // request give B; a request for C gives C; a request for an id not in the list leaves
            // A.
            if (TextUtils.isEmpty(selectedAreaId) ? area.getIsDefaultActive() == 1 : area.getAreaId().equals(selectedAreaId))
                areaId = area.getAreaId();
        }
        selectedAreaId = areaId;
        // The flags are rewritten so that only areas with the chosen id carry 1.
        for (PojoAreaPlayEarnContest.Data area : areaList)
            area.setIsDefaultActive(area.getAreaId().equals(selectedAreaId) ? 1 : 0);
        areaAdapter = new AreaTabAdapter(this, areaList);
        areaAdapter.setListener(new AreaSelectionCallback(this));
        areaRecycler.setAdapter(areaAdapter);
        loadContestsForArea(selectedAreaId);
    }

    /** The contests of one area; PlayEarnContestsCallback fills contestList. */
    final void loadContestsForArea(String areaId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Cleared before the request, so the previous area's contests are gone before this
            // area's reply arrives.
            contestList.clear();
            // There is no createLoader call here; this relies on the loader that loadAreas
            // created.
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("AREA_ID", areaId);
            // The area id goes into the request as AREA_ID and is also passed to the callback.
            PostApiRequest.configure("/cash/contestlist?requestParams=" + encrypt(jsonObject), null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new PlayEarnContestsCallback(this, areaId));
        } else {
            appController.showInternetDialog(this);
        }
    }

    final void setupContestListAdapter() {
        // The empty message shows whenever contestList has no items, and a new adapter is set on
        // every call.
        emptyText.setVisibility(contestList.isEmpty() ? View.VISIBLE : View.GONE);
        contestListView.setAdapter(new PlayEarnContestsAdapter(this, this, contestList, R.layout.row_layout_contests));
    }

    final void bindContestCardViews(ViewHolder holder) {
        // These fields hold one row's views at a time, and bindContestDetails writes into
        // whichever row was bound last.
        contestItemLayout = holder.findViewById(R.id.relative_main_contest_row);
        joinButtonText = (TextView) holder.findViewById(R.id.tv_joining_button);
        bottomMessageText = (TextView) holder.findViewById(R.id.tv_bottom_message);
        contestNameText = (TextView) holder.findViewById(R.id.tv_question_details);
        questionCountText = (TextView) holder.findViewById(R.id.text_quest);
        entryFeeText = (TextView) holder.findViewById(R.id.tv_entry_fee_details);
        winnersText = (TextView) holder.findViewById(R.id.tv_winners_details);
    }

    final void bindContestDetails(PojoContestsList.Datum.CONTEST contest) {
        contestNameText.setText(contest.getCONTESTNAME());
        questionCountText.setText(contest.getDEFAULTNUMBEROFQUESTIONS());
        entryFeeText.setText(contest.getCOST());
        winnersText.setText(contest.getDEFAULTWINNERS());
        joinButtonText.setText(contest.getJOININGBUTTONTEXT());
        bottomMessageText.setText(contest.getMESSAGE());
        // The bottom message line collapses when the contest carries no message.
        bottomMessageText.setVisibility(TextUtils.isEmpty(contest.getMESSAGE()) ? View.GONE : View.VISIBLE);
    }

    final void showQuitChallengeDialog(String message) {
        // Skipped while the activity is finishing, since a dialog needs a live window. The OK
        // button, which has no listener, only dismisses the dialog.
        if (!isFinishing())
            new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.text_ok, null).show();
    }

    final void showErrorMessage() {
        // Hides the loader before the toast so the screen can be used again.
        appController.hideLoader();
        AppUtils.showToast(this, getString(R.string.msg_something_wrong));
    }
}
