/*
 * Shows a user's ytax contribution summary and category list. onCreateView inflates and injects
 * the views and stores the session, activity and AppController, which every later method reads.
 * When the device is online it posts an encrypted user_id body, with a
 * YtaxContributionAltResultHandler holding this fragment. handleContributionResponse then fills
 * three labels and the RecyclerView, or shows the no-records state. loadAreaOfContribution posts
 * the same body to a second endpoint. handleAreaOfContributionResponse turns that reply into a
 * YtaxAreaOfContribution, stores it on AppController and starts ActivityYTaxAreaOfCotribution.
 */
package com.gardador.yonomy.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.YtaxContributionAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityYTaxAreaOfCotribution;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.YtaxAreaOfContribution;
import com.gardador.yonomy.item.YtaxCategoryAreaOfContribution;
import com.gardador.yonomy.pojo.PojoYTaxContribution;
import com.gardador.yonomy.pojo.PojoYtaxAreaOfContribution;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentYtaxContribution extends Fragment
{

	@InjectView(R.id.textview_fragment_ytax_contribution_norecord)
	TextView mTextViewNoRecords;

	@InjectView(R.id.linear_ytax_contribution)
	LinearLayout mLinearMain;

	@InjectView(R.id.rv_my_ytax)
	RecyclerView mRecyclerView;

	@InjectView(R.id.tv_view_more)
	TextView mTextViewMote;

	@InjectView(R.id.tv_ytax_contributed)
	TextView mTextViewContribution;

	@InjectView(R.id.tv_total_ytax_contributed)
	TextView mTextViewTotalContribution;

	@InjectView(R.id.tv_overall_rank)
	TextView mTextrViewRank;

	/**
	 * Set in onCreateView; every request and the visit event read user id and auth values from it,
	 * so no load method may run before onCreateView.
	 */
	AppPreferences session;
	private Activity activity;
	/**
	 * The application context cast to AppController; it provides the loader, the network check and
	 * the shared areaOfContribution slot.
	 */
	AppController appController;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ytax_contribution, container, false);
		// Must run before any @InjectView field is used, including mRecyclerView a few lines
		// below.
		ButterKnife.inject(this, view);

		session=new AppPreferences(getActivity());

		activity=getActivity();
		appController=(AppController) getActivity().getApplicationContext();
		// Offline, no request is sent and only the internet dialog appears; the views stay as
		// inflated.
		if ( appController.isNetworkAvailable() ) {
			try {
				loadContribution();
			} catch (Exception e) {
				// loadContribution shows the loader first, so a throw from it hides the loader
				// again.
				appController.hideLoader();
				e.printStackTrace();
			}
		}else {
			appController.showInternetDialog(getActivity());
		}

		// With nested scrolling off, the list does not act as a nested scrolling child of its
		// parent.
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		mTextViewMote.setOnClickListener(new ContributionClickListener(FragmentYtaxContribution.this));

		logVisitEvent();

		return view;
	}

	/**
	 * Builds a one-property JSON object holding the session's user id under user_id;
	 * buildContributionRequestJson builds the same body separately.
	 */
	private String buildAreaRequestJson()
	{
		JsonObject  jsonObject = new JsonObject();
		jsonObject.addProperty("user_id", session.getUserIdNew());
		return jsonObject.toString();
	}

	private String buildContributionRequestJson()
	{
		JsonObject  jsonObject = new JsonObject();
		jsonObject.addProperty("user_id", session.getUserIdNew());
		return jsonObject.toString();
	}

	/**
	 * Logs a visit event with seven parameters, each keyed by a string resource: yupee count,
	 * location, age, gender, current date, first and last name joined by a space, and user id.
	 */
	private void logVisitEvent() {

		Map<String,String> articleParams = new HashMap<String,String>();
		articleParams.put(getResources().getString(R.string.flurry_key_bronze_yupee_count),session.getBronzeYupees());
		articleParams.put(getResources().getString(R.string.flurry_key_location_small),session.getLocation());

		articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
		articleParams.put(getResources().getString(R.string.flurry_key_gender),session.getGender());
		articleParams.put(getResources().getString(R.string.flurry_key_date),TimeFormatter.currentDate());
		articleParams.put(getResources().getString(R.string.flurry_key_user_name),session.getFirstName()+" "+session.getLastName());
		articleParams.put(getResources().getString(R.string.flurry_key_user_id),session.getUserIdNew());


		FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_ytax_contribution_visit), articleParams);
	}

	final void loadContribution()
	{
		// The loader is shown before encryption; handleContributionResponse hides it once the
		// reply is parsed.
		appController.showLoader();
		CryptoHelper cryptoHelper=new CryptoHelper();
		String encryptBody="";

		// The JSON is built once for the emptiness check and again for encryption.
		if(!TextUtils.isEmpty(buildContributionRequestJson())) {
			try {
				encryptBody = cryptoHelper.encrypt(buildContributionRequestJson());

			} catch (Exception e) {
				e.printStackTrace();
				// Since an empty string is not null, a failed encryption still sends the request,
				// with an empty requestParams value.
				encryptBody="";
			}
		}
		if(encryptBody!=null){
			try {
				// The encrypted body travels in the query string after requestParams=; the body
				// argument is null.
				PostApiRequest.configure("/Ytax/ytaxcontribution?requestParams="+encryptBody, null, session.getAuthorizationKeyNew(),session.getUserIdNew(),session.getSecurityHashNew(),session.getUuidNew() )
						.send()
						.setListener(new YtaxContributionAltResultHandler(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Parses the contribution reply and fills the screen. With resultFlag true and a non-empty
	 * list, each entry overwrites the three labels and the adapter, so the last entry is what
	 * remains. For a list of two, the second entry's totals, rank and categories are displayed.
	 */
	final void handleContributionResponse(String result)
	{
		Gson gson = new Gson();
		PojoYTaxContribution pojoYTaxContribution = gson.fromJson(result, PojoYTaxContribution.class);
		// The loader is hidden only after parsing, so a throw from fromJson leaves it visible.
		appController.hideLoader();

		if(pojoYTaxContribution.isResultFlag() && pojoYTaxContribution.getYtaxContribution()!=null
				&& pojoYTaxContribution.getYtaxContribution().size()>0)
		{
			mTextViewNoRecords.setVisibility(View.GONE);
			mLinearMain.setVisibility(View.VISIBLE);

			for(int i=0;i<pojoYTaxContribution.getYtaxContribution().size();i++)
			{
				mTextViewContribution.setText(pojoYTaxContribution.getYtaxContribution().get(i).getTotalYupees());
				mTextViewTotalContribution.setText(pojoYTaxContribution.getYtaxContribution().get(i).getTotalYtaxYupees());
				mTextrViewRank.setText(pojoYTaxContribution.getYtaxContribution().get(i).getOverallRank());
				YtaxContributionAdapter ytaxContributionAdapter=new YtaxContributionAdapter(
						activity,pojoYTaxContribution.getYtaxContribution().get(i).getYtaxCategory());
				mRecyclerView.setAdapter(ytaxContributionAdapter);

			}
		}

		else
		{
			try
			{
				// The snackbar appears only while the fragment is attached, and not for the
				// no-data message, which the no-records label already conveys.
				if(isAdded()){
					if(!pojoYTaxContribution.getErrorMessage().equalsIgnoreCase(activity.getResources().getString(R.string.text_no_data_available)))
					{
						AppUtils.showSnackbar(mLinearMain, pojoYTaxContribution.getErrorMessage());
					}
				}
			}
			catch (Exception e)
			{
				// Any failure while reading the message, such as a null error message, falls back
				// to a generic snackbar.
				e.printStackTrace();
				AppUtils.showSnackbar(mLinearMain, activity.getResources().getString(R.string.msg_something_wrong));
			}
			// The no-records state is shown whether or not a snackbar appeared.
			mTextViewNoRecords.setVisibility(View.VISIBLE);
			mLinearMain.setVisibility(View.GONE);

		}
	}

	final void loadAreaOfContribution()
	{
		// createLoader takes the current activity before showLoader; loadContribution only calls
		// showLoader.
		appController.createLoader(getActivity());
		appController.showLoader();
		CryptoHelper cryptoHelper=new CryptoHelper();
		String encryptBody="";

		if(!TextUtils.isEmpty(buildAreaRequestJson())) {
			try
			{
				encryptBody = cryptoHelper.encrypt(buildAreaRequestJson());
			} catch (Exception e) {
				e.printStackTrace();
				encryptBody="";
			}
		}

		if(encryptBody!=null){
			try {
				PostApiRequest.configure("/Ytax/ytaxareaofcontribution?requestParams="+encryptBody, null, session.getAuthorizationKeyNew(),session.getUserIdNew(),session.getSecurityHashNew(),session.getUuidNew() )
						.send()
						.setListener(new YtaxContributionResultHandler(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Applies the same network check as onCreateView to the area request; a throw hides any loader
	 * that loadAreaOfContribution has shown.
	 */
	final void loadAreaOfContributionIfOnline()
	{
		// Check internet connection and call display method accordingly
		if ( appController.isNetworkAvailable() ) {
			try {
				loadAreaOfContribution();
			} catch (Exception e) {
				appController.hideLoader();
				e.printStackTrace();
			}
		}else {
			appController.showInternetDialog(getActivity());
		}
	}

	/**
	 * Copies each area entry's categories into YtaxCategoryAreaOfContribution objects, each with
	 * an id, name, image URL, yupees and percentage. Each entry's list, together with its total,
	 * forms a YtaxAreaOfContribution.
	 */
	final void handleAreaOfContributionResponse(String result) {

		Gson gson = new Gson();
		PojoYtaxAreaOfContribution pojoYtaxAreaOfContribution = gson.fromJson(result, PojoYtaxAreaOfContribution.class);
		appController.hideLoader();

		if(pojoYtaxAreaOfContribution!=null&&pojoYtaxAreaOfContribution.getResultFlag())
		{
			// With resultFlag true but a null or empty list, nothing more happens: no snackbar and
			// no new screen.
			if(pojoYtaxAreaOfContribution.getYtaxAreaofContribution()!=null)
			if(pojoYtaxAreaOfContribution.getYtaxAreaofContribution().size()>0){
				for(int i=0;i<pojoYtaxAreaOfContribution.getYtaxAreaofContribution().size();i++) {
					ArrayList<YtaxCategoryAreaOfContribution> ytaxCategoryAreaOfContributionArrayList=new ArrayList<>();

					String totalYupees=pojoYtaxAreaOfContribution.getYtaxAreaofContribution().get(i).getTotalYupees();

					for(int j=0;j<pojoYtaxAreaOfContribution.getYtaxAreaofContribution().get(i).getYtaxCategory().size();j++)
					{
						String ytaxCategoryId=
								pojoYtaxAreaOfContribution.getYtaxAreaofContribution().get(i).getYtaxCategory().get(j).getYtaxCategoryID();
						String ytaxCategoryName=pojoYtaxAreaOfContribution.getYtaxAreaofContribution().get(i).getYtaxCategory().get(j).getYtaxCategoryName();
						String ytaxCategoryImageUrl=pojoYtaxAreaOfContribution.getYtaxAreaofContribution().get(i).getYtaxCategory().get(j).getYtaxCategoryImage();
						String ytaxCategoryYtaxYupees=pojoYtaxAreaOfContribution.getYtaxAreaofContribution().get(i).getYtaxCategory().get(j).getYtaxYupees();
						String ytaxCategoryPercentage=pojoYtaxAreaOfContribution.getYtaxAreaofContribution().get(i).getYtaxCategory().get(j).getPercentage();
						YtaxCategoryAreaOfContribution ytaxCategoryAreaOfContribution=new YtaxCategoryAreaOfContribution(ytaxCategoryId,
								ytaxCategoryName,ytaxCategoryImageUrl,ytaxCategoryYtaxYupees,ytaxCategoryPercentage);

						ytaxCategoryAreaOfContributionArrayList.add(ytaxCategoryAreaOfContribution);
					}

					YtaxAreaOfContribution ytaxAreaOfContribution=new YtaxAreaOfContribution(totalYupees,ytaxCategoryAreaOfContributionArrayList);

					// Each area entry replaces this shared slot and starts the activity. With two
					// entries, two activities start and the slot holds the second.
					appController.areaOfContribution=ytaxAreaOfContribution;

					// Once the fragment is detached, getActivity is null: the result is still
					// stored, but no screen opens.
					if(getActivity()!=null){
					Intent intent = new Intent(getActivity(),ActivityYTaxAreaOfCotribution.class);
					getActivity().startActivity(intent);
					}
				}}}
		else
		{
			appController.hideLoader();
			// A null reply or a false resultFlag shows the generic message only while the fragment
			// is attached.
			if(getActivity()!=null && isAdded()){
			AppUtils.showSnackbar(mLinearMain, getActivity().getResources().getString(R.string.msg_something_wrong));
			}
		}
	}
}
