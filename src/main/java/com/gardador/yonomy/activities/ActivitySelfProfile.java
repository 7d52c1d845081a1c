/*
 * Shows the signed-in user's profile and lets them edit names, date of birth, gender, city, state
 * and profile photo. onCreate builds the views and the photo chooser, then fetchUserDetails posts
 * an encrypted lookup of the user's own id. Its reply, handled in onSearchUserResponse, fills the
 * connection count and state and chains into fetchLocationList, whose list reaches showLocations;
 * that fills the city suggestions and then copies stored preference values into the fields. Saving
 * runs a short-circuit validation chain before submitProfile sends the encrypted edits. Photo
 * changes go through runtime permissions, a camera or gallery result, a square crop dialog and
 * uploadProfilePicture, steered by the shared fields photoAction, cameraRequested,
 * galleryRequested and cameraImageUri.
 */
package com.gardador.yonomy.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.isseiaoki.simplecropview.CropImageView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.pojo.PojoProfilePhoto;
import com.gardador.yonomy.pojo.PojoSearchUserDetails;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.PutApiRequest;
import com.gardador.yonomy.util.TimeFormatter;

import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

public class ActivitySelfProfile extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivBack, ivStateEdit, ivCityEdit;
    private LinearLayout llLearn;
    private TextView tvLearnIt, tvProfileHeader, tvMaxLevel, tvUserMaxLevel, tvConnection, tvUserConnection,
            tvBadges, tvUserBadges, tvBasicDetails, tvMobileNumber, tvEmailId, tvSave;
    private ImageView ivFirstName, ivLastName, ivDob, ivGender, ivMobile, ivEmail;
    private TextView.OnEditorActionListener editorActionListener = new ProfileEditorActionListener(this);
    RoundedImageView profilePhoto;
    EditText etFirstName, etLastName;
    AutoCompleteTextView acLocation,acStateField;
    TextView tvGender, tvDob;
    Context context;
    /**
     * Set from the stored gender in populateFields, so it holds the gender loaded when the screen
     * filled, not the value typed since.
     */
    String genderValue = "";
    AppController appController;
    AppPreferences preferences;
    Dialog photoChooserDialog;
    Drawable placeholderDrawable;
    TextView tvCamera, tvGallery, tvRemovePhoto;
    View viewRemovePhoto;
    /**
     * Remember whether the pending storage request (code 30) began from the camera or the gallery
     * path, so onRequestPermissionsResult knows which flow to resume once storage is granted.
     */
    private boolean cameraRequested = false, galleryRequested = false;
    /**
     * Content Uri of the MediaStore row that openCamera inserts; the camera app writes the photo
     * there and loadCameraImage reads it back, so it must be set before the capture result
     * arrives.
     */
    private Uri cameraImageUri;
    /**
     * Either "removePhoto" or "changePhoto"; uploadProfilePicture picks the pp_url value from it
     * and onProfilePhotoResponse picks the message and stored URL from it, so it must be set
     * before the upload starts.
     */
    String photoAction = "";
    /**
     * Filled on the background thread started by a tap on the photo, and read on the UI thread
     * when deciding whether to show the remove row.
     */
    Bitmap fetchedBitmap;
    PojoStateList stateList;
    /**
     * stateValid is the result of the last validateState pass; stateId is the id sent as state_id,
     * taken either from the matching list entry or from the user-details reply.
     */
    private boolean stateValid = false;
    private String stateId;



    /**
     * Needs a non-empty state text that equals, character for character and case included, one
     * state name in stateList. The loop stops at the first match and records that entry's id in
     * stateId, so submitProfile sends the id of the name chosen, not of the name loaded earlier.
     * For example, if the list holds "Goa", typing "goa" fails and shows the select-from-list
     * toast.
     */
    private boolean validateState() {
        if (!TextUtils.isEmpty(acStateField.getText().toString())) {
            stateValid = false;
            for (int i = 0; i < stateList.getData().size(); i++) {
                if (acStateField.getText().toString().equals(stateList.getData().get(i).getStateName())) {
                    stateValid = true;
                    stateId=stateList.getData().get(i).getStateId();
                    break;
                }
            }
            if (stateValid) {
                return true;
            } else {
                AppUtils.showToast(this, "Select Valid State From the List");
                return false;
            }

        } else {
            AppUtils.showToast(this, "Enter State");
            return false;
        }
    }

    /**
     * The dialog is built once here and reused for each tap on the photo; onClick later only
     * toggles the remove row and its divider before showing it. placeholderDrawable is loaded
     * alongside it.
     */
    private void setupPhotoChooser() {
        placeholderDrawable = getResources().getDrawable(R.drawable.no_image);
        photoChooserDialog = new Dialog(this);
        photoChooserDialog.setTitle("Set a Profile Photo");
        photoChooserDialog.setContentView(R.layout.dialog_image_chooser);
        photoChooserDialog.setCanceledOnTouchOutside(true);
        tvCamera = (TextView) photoChooserDialog.findViewById(R.id.tv_camera);
        tvGallery = (TextView) photoChooserDialog.findViewById(R.id.tv_gallery);
        tvRemovePhoto = (TextView) photoChooserDialog.findViewById(R.id.tv_remove_photo);
        viewRemovePhoto = photoChooserDialog.findViewById(R.id.view_remove_photo);

        // The camera, gallery and remove rows each get their own handler object built around this
        // activity.
        tvCamera.setOnClickListener(new SelfProfileDismissClickListener(this));

        tvGallery.setOnClickListener(new ProfileDismissListener(this));
        tvRemovePhoto.setOnClickListener(new SelfProfileRemovePhotoListener(this));
    }

    //log Flurry Event
    final void logEditedEvent() {
        // Same parameters as logPageView: stored location, age, gender, current date, full name
        // and user id. Only the event name is fixed here, taken from the edited-event string
        // resource.
        Map<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        params.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        params.put(context.getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        params.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(context.getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        params.put(context.getResources().getString(R.string.flurry_key_user_id), preferences.getUserId());
        MessageLogger.log("flurry  params", "===" + params.toString());
        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_event_name_edited), params);
    }

    /**
     * Both connect_id and user_id carry the current user's id, so the details lookup returns the
     * user's own record.
     */
    private String buildConnectJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("connect_id", preferences.getUserId());
        jsonObject.addProperty("user_id", preferences.getUserId());
        return jsonObject.toString();
    }


    /**
     * NEW_TASK together with CLEAR_TASK empties the current task so the home page becomes its only
     * activity; finish then closes this screen as well.
     */
    private void goHome() {
        Intent intent = new Intent(this, ActivityHomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void initViews() {
        // context, appController and preferences are set first because the listeners, typefaces,
        // requests and log calls made later in onCreate all read them.
        context = this;
        appController = (AppController) getApplicationContext();
        preferences = new AppPreferences(this);
        ivBack = (ImageView) findViewById(R.id.imageview_back);
        llLearn = (LinearLayout) findViewById(R.id.linear_learn);
        tvLearnIt = (TextView) findViewById(R.id.textview_learn_it);
        tvProfileHeader = (TextView) findViewById(R.id.textview_user_profile_header);
        tvUserMaxLevel = (TextView) findViewById(R.id.textview_user_max_level);
        tvMaxLevel = (TextView) findViewById(R.id.textview_max_level);
        tvUserConnection = (TextView) findViewById(R.id.textview_user_connection);
        tvConnection = (TextView) findViewById(R.id.textview_connection);
        tvUserBadges = (TextView) findViewById(R.id.textview_user_badges);
        tvBadges = (TextView) findViewById(R.id.textview_badges);
        tvBasicDetails = (TextView) findViewById(R.id.textview_basic_details);
        etFirstName = (EditText) findViewById(R.id.edittext_first_name);
        etLastName = (EditText) findViewById(R.id.edittext_last_name);
        acLocation = (AutoCompleteTextView) findViewById(R.id.auto_complete_location);
        ivCityEdit = (ImageView) findViewById(R.id.imageview_city_edit);
        acStateField = (AutoCompleteTextView) findViewById(R.id.auto_complete_location_state);
        ivStateEdit = (ImageView) findViewById(R.id.imageview_state_edit);
        tvGender = (TextView) findViewById(R.id.textView_gender);
        tvDob = (TextView) findViewById(R.id.textview_dob);
        tvMobileNumber = (TextView) findViewById(R.id.textview_mobile_number);
        tvEmailId = (TextView) findViewById(R.id.textview_email_id);
        tvSave = (TextView) findViewById(R.id.textview_save);
        profilePhoto = (RoundedImageView) findViewById(R.id.rounded_profile_photo);
        ivFirstName = (ImageView) findViewById(R.id.imageview_first_name);
        ivLastName = (ImageView) findViewById(R.id.imageview_last_name);
        ivDob = (ImageView) findViewById(R.id.imageview_dob);
        ivGender = (ImageView) findViewById(R.id.imageview_gender);
        ivMobile = (ImageView) findViewById(R.id.imageview_mobile);
        ivEmail = (ImageView) findViewById(R.id.imageview_email);
        ivMobile.setOnClickListener(this);
        ivEmail.setOnClickListener(this);

        // City and state stay disabled and not clickable until the matching pencil icon is tapped;
        // those icons get their own handlers below.
        acLocation.setEnabled(false);
        acStateField.setEnabled(false);
        acLocation.setClickable(false);
        acStateField.setClickable(false);

        ivCityEdit.setOnClickListener(new ProfileEnableClickListener(this));
        ivStateEdit.setOnClickListener(new SelfProfileEnableClickListener(this));
        // Names start read-only; onClick turns on one name field at a time when its pencil icon is
        // tapped.
        setFieldsEnabled(false);
    }

    private void loadCameraImage() {
        // Only the DATA column is used; it gives the file path of the image the camera wrote to
        // cameraImageUri. Each failure case (no Uri, empty cursor, empty path) ends in the same
        // unable-to-choose snackbar.
        final String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns._ID};
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (cameraImageUri != null) {
            Cursor cursor = getContentResolver().query(cameraImageUri, columns, null, null, null);
            if (cursor != null && (cursor.getCount() > 0)) {
                cursor.moveToFirst();
                String filePath = cursor.getString(cursor.getColumnIndex(columns[0]));
                if (filePath != null && filePath.length() > 0) {
                    // RGB_565 takes two bytes per pixel instead of four, and inSampleSize 2 halves
                    // both sides, so a 4000 by 3000 photo decodes as 2000 by 1500, a quarter of
                    // the pixels, before cropping.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inSampleSize = 2;
                    showCropDialog(BitmapFactory.decodeFile(filePath, options));
                } else {
                    AppUtils.showSnackbar(profilePhoto, getString(R.string.notelist_unabletoChooseImage));
                }
            } else {
                AppUtils.showSnackbar(profilePhoto, getString(R.string.notelist_unabletoChooseImage));
            }
        } else {
            AppUtils.showSnackbar(profilePhoto, getString(R.string.notelist_unabletoChooseImage));
        }
    }

    /**
     * Picks the request from what is missing: storage and camera both missing asks for both under
     * code 32, storage alone under code 30, camera alone under code 31, and with both granted the
     * camera opens at once. Each request path sets cameraRequested and clears galleryRequested so
     * a later storage grant resumes the camera flow.
     */
    final void requestCameraAccess() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            cameraRequested = true;
            galleryRequested = false;
            requestCameraAndStoragePermissions();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            cameraRequested = true;
            galleryRequested = false;
            String permission = getResources().getString(R.string.permission_externalstorage_camera);
            requestStoragePermission(permission);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            cameraRequested = true;
            galleryRequested = false;
            requestCameraPermission();
        } else openCamera();
    }


    /**
     * With storage granted, the gallery picker starts with request code 11 only if some app can
     * handle ACTION_PICK; otherwise nothing happens. Without storage it marks the gallery flow and
     * asks under code 30.
     */
    final void requestGalleryAccess() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            galleryRequested = true;
            cameraRequested = false;
            String permission = getResources().getString(R.string.permission_externalstorage_photogallery);
            requestStoragePermission(permission);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 11);
            }
        }
    }

    /**
     * Sends the edited fields as trimmed text, plus stateId, which validateState or the
     * user-details reply must have set. The JSON is encrypted and posted as the requestParams form
     * field of a PUT; if encryption throws, the string stays empty. The loader is shown here and
     * the reply goes to the attached callback object.
     */
    final void submitProfile() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", preferences.getUserId());
            jsonObject.addProperty("fname", etFirstName.getText().toString().trim());
            jsonObject.addProperty("lname", etLastName.getText().toString().trim());
            jsonObject.addProperty("dob", tvDob.getText().toString().trim());
            jsonObject.addProperty("gender", tvGender.getText().toString().trim());
            jsonObject.addProperty("location", acLocation.getText().toString().trim());
            jsonObject.addProperty("state_id",  stateId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String jsonRequestString = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonRequestString = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonRequestString != null) {
                try {
                    PutApiRequest.configure("/Registration/editprofile",
                            new FormBody.Builder().add("requestParams", jsonRequestString).build(),
                            preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(),preferences.getUuidNew()).send().setListener(new ProfileUpdateCallback2(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Fetches the city list with no body; it is called from onSearchUserResponse, so it runs after
     * the user-details reply. The reply goes to the attached listener, and the city suggestions
     * and field values appear once it reaches showLocations.
     */
    final void fetchLocationList() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            try {
                PostApiRequest.configure("/Registration/getlocationlist",null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(),preferences.getUuidNew()).send().setListener(new SelfProfileResponseListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Fetches all states for the state suggestions; the reply goes to the attached listener, and
     * showStates puts the names into the state field's adapter.
     */
    final void fetchStateList() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest.configure("/Registration/getallstates", null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(),preferences.getUuidNew()).send().setListener(new SelfProfileStateResponseListener(this));
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * pp_url is an empty string for a removal, and for a change it is a Base64 JPEG of the photo
     * shown in profilePhoto, scaled to 280 by 280. For any other photoAction the key is left out.
     * The change path casts the view's drawable to RoundedDrawable, so the cropped image must
     * already be displayed there.
     */
    final void uploadProfilePicture() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", preferences.getUserId());
            jsonObject.addProperty("social", "0");
            if (photoAction.equals("removePhoto")) {
                jsonObject.addProperty("pp_url", "");
            } else if (photoAction.equals("changePhoto")) {
                Bitmap bitmap = ((RoundedDrawable) profilePhoto.getDrawable()).getSourceBitmap();
                // A 280 by 280 bitmap is compressed at JPEG quality 60 in encodeBitmapBase64, so
                // the upload size does not depend on the camera's resolution.
                jsonObject.addProperty("pp_url", encodeBitmapBase64(Bitmap.createScaledBitmap(bitmap, 280, 280, true)));
            }
            CryptoHelper cryptoHelper = new CryptoHelper();
            String jsonRequestString = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonRequestString = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonRequestString != null) {
                try {
                    PostApiRequest.configure("/Registration/uploadprofilepicture",
                            new FormBody.Builder().add("requestParams", jsonRequestString).build(),
                            preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(),preferences.getUuidNew()).send().setListener(new SelfProfileResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }


    /**
     * Opens the picker at the stored date when the DOB field has text; the handler attached to the
     * select button gets the picker and this dialog.
     */
    private void showDobPicker() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_date_picker);
        dialog.setTitle("Set Date of Birth");

        final DatePicker dobPicker = (DatePicker) dialog.findViewById(R.id.dp_date_picker);
        if (!TextUtils.isEmpty(tvDob.getText().toString().trim())) {
            String date = tvDob.getText().toString().trim();
            // Expects year-month-day text. For "1990-05-21" the picker gets year 1990, month 4 and
            // day 21, because DatePicker months start at zero. A non-numeric part is caught; text
            // with fewer than three parts is not.
            String[] arrSplit = date.split("-");
            String pickerYear = arrSplit[0];
            String pickerMonth = arrSplit[1];
            String pickerDate = arrSplit[2];
            try {
                dobPicker.updateDate(Integer.parseInt(pickerYear), Integer.parseInt(pickerMonth) - 1, Integer.parseInt(pickerDate));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        Button btnSelect = (Button) dialog.findViewById(R.id.btn_set_dob);

        btnSelect.setOnClickListener(new DateSelectClickListener(this, dobPicker, dialog));

        dialog.show();
    }

    /**
     * The inserted MediaStore row gives a Uri that goes out as EXTRA_OUTPUT, so the camera app
     * writes the full-size image to it instead of returning a thumbnail. The timestamp in the
     * title keeps titles apart between captures. The result returns under request code 10.
     */
    private void openCamera() {
        try {
            if (AppUtils.hasCamera(getPackageManager())) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "picture_" + System.currentTimeMillis() + ".png");
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraImageUri = ActivitySelfProfile.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(openCameraIntent, 10);
            } else {
                AppUtils.showSnackbar(profilePhoto, getResources().getString(R.string.notelist_camera_absent));
            }
        } catch (Resources.NotFoundException e) {
            MessageLogger.log(ActivitySelfProfile.class.getSimpleName()
                    + " openCamera", e.toString());
        }
    }

    /**
     * Code 32 covers both permissions in the order storage, camera; onRequestPermissionsResult
     * reads grantResults in that same order.
     */
    private void requestCameraAndStoragePermissions() {
        // Permission is not granted
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
            // The rationale is shown only when the system reports a rationale is due for both
            // permissions; otherwise the request goes straight out.
            String permission = getResources().getString(R.string.permission_camera_external);
            showPermissionRationale(permission, 32);
        } else {
            // No explanation needed, we can request the permission.
            String[] permissions = new String[2];
            permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            permissions[1] = Manifest.permission.CAMERA;
            ActivityCompat.requestPermissions(this, permissions, 32);
        }
    }

    /**
     * Code 31 covers the camera alone; a grant under it opens the camera directly.
     */
    private void requestCameraPermission() {
        // Permission is not granted
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            String permission = getResources().getString(R.string.permission_camera);
            showPermissionRationale(permission, 31);
        } else {
            // No explanation needed, we can request the permission.
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.CAMERA;
            ActivityCompat.requestPermissions(this, permissions, 31);
        }
    }

    /**
     * Headers, counters and the save button get the bold face; editable and contact fields get the
     * regular face.
     */
    private void applyTypeface() {
        tvProfileHeader.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tvLearnIt.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tvUserMaxLevel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tvMaxLevel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tvUserConnection.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tvConnection.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tvUserBadges.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tvBadges.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tvBasicDetails.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        etFirstName.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        etLastName.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        acLocation.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tvGender.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tvDob.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tvMobileNumber.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tvEmailId.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tvSave.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));

    }


    //Populates fields
    private void populateFields() {

        // Reads only stored preference values, not the server reply; showLocations calls it after
        // the city list arrives.
        etFirstName.setText(preferences.getFirstName());
        etLastName.setText(preferences.getLastName());

        // With no mobile number both the text and its edit icon are hidden; with one only the text
        // is made visible.
        if (!TextUtils.isEmpty(preferences.getMobileNumber())) {
            tvMobileNumber.setVisibility(View.VISIBLE);
            tvMobileNumber.setText(preferences.getMobileNumber());
        } else {
            tvMobileNumber.setVisibility(View.GONE);
            ivMobile.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(preferences.getEmail())) {
            tvEmailId.setVisibility(View.VISIBLE);
            tvEmailId.setText(preferences.getEmail());
            ivEmail.setVisibility(View.VISIBLE);
        } else {
            tvEmailId.setVisibility(View.GONE);
            ivEmail.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(preferences.getGender())) {
            tvGender.setVisibility(View.VISIBLE);
            tvGender.setText(preferences.getGender());
            genderValue = preferences.getGender();
            // Any stored gender other than the male constant gets the female icon.
            if (preferences.getGender().equals(context.getResources().getString(R.string.text_male_constant))) {
                tvGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_male_green, 0, 0, 0);
            } else {
                tvGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_female_green, 0, 0, 0);
            }
        }
        if (!TextUtils.isEmpty(preferences.getDob())) {
            tvDob.setVisibility(View.VISIBLE);
            tvDob.setText(preferences.getDob());
        }
        if (!TextUtils.isEmpty(preferences.getLocation())) {
            acLocation.setVisibility(View.VISIBLE);
            acLocation.setText(preferences.getLocation());
        }
        if (!TextUtils.isEmpty(preferences.getProfilePicUrl())) {
            try {
                // SOURCE disk caching keeps the downloaded original. no_image is both placeholder
                // and error image, so a failed load still leaves a picture in the view.
                DrawableTypeRequest photoRequest = Glide.with(this).load(preferences.getProfilePicUrl());
                photoRequest.dontAnimate();
                photoRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                photoRequest.error(R.drawable.no_image);
                photoRequest.placeholder(R.drawable.no_image);
                photoRequest.into(profilePhoto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the two choices in the regular face; each choice's handler receives this dialog.
     */
    private void showGenderPicker() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_gender);
        dialog.setTitle("Select Gender");

        TextView tvMale = (TextView) dialog.findViewById(R.id.textview_male);
        TextView tvFemale = (TextView) dialog.findViewById(R.id.textview_female);

        tvMale.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tvFemale.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

        tvMale.setOnClickListener(new GenderPickListener(this, dialog));

        tvFemale.setOnClickListener(new GenderFemaleSelectListener(this, dialog));
        dialog.show();
    }

    //Bind click listeners to views
    private void bindClickListeners() {
        // The name fields share one editor-action listener; the other views go to onClick below.
        ivBack.setOnClickListener(this);
        llLearn.setOnClickListener(this);
        profilePhoto.setOnClickListener(this);
        ivFirstName.setOnClickListener(this);
        ivLastName.setOnClickListener(this);
        ivDob.setOnClickListener(this);
        ivGender.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        etFirstName.setOnEditorActionListener(editorActionListener);
        etLastName.setOnEditorActionListener(editorActionListener);
    }

    /**
     * The four field checks pass when the trimmed text is non-empty; each shows its own error
     * toast on failure. The date check only requires text, not a particular format.
     */
    private boolean validateDob() {
        if (!TextUtils.isEmpty(tvDob.getText().toString().trim())) {
            return true;
        } else {
            AppUtils.showToast(context, getString(R.string.error_dob));
            return false;
        }
    }

    private boolean validateFirstName() {
        if (!TextUtils.isEmpty(etFirstName.getText().toString().trim())) {
            return true;
        } else {
            AppUtils.showToast(context, getString(R.string.error_first_name));
            return false;
        }
    }

    private boolean validateGender() {
        if (!TextUtils.isEmpty(tvGender.getText().toString().trim())) {
            return true;
        } else {
            AppUtils.showToast(context, getString(R.string.error_gender));
            return false;
        }
    }

    private boolean validateLastName() {
        if (!TextUtils.isEmpty(etLastName.getText().toString().trim())) {
            return true;
        } else {
            AppUtils.showToast(context, getString(R.string.error_last_name));
            return false;
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 11) {
                if (resultCode == RESULT_OK && data != null) {
                    loadGalleryImage(data.getData());
                } else {
                    AppUtils.showSnackbar(profilePhoto, getString(R.string.msg_havenot_picked_image));
                }
            } else if (requestCode == 10) {
                if (resultCode == RESULT_OK) {
                    loadCameraImage();
                }
            }
        } catch (Exception e) {
            AppUtils.showSnackbar(profilePhoto, getString(R.string.msg_something_wrong));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and goHome then starts the home page in a
        // cleared task.
        super.onBackPressed();
        goHome();
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the learn row both lead home.
        if (v == ivBack || v == llLearn) {
            goHome();
        } else if (v == ivFirstName) {
            // The name stays editable after this, because only this icon enables it and nothing
            // here turns it off again.
            etFirstName.setFocusable(true);
            etFirstName.setEnabled(true);
            etFirstName.setClickable(true);
            AppUtils.focusWithDelay(etFirstName, this);
        } else if (v == ivLastName) {
            etLastName.setFocusable(true);
            etLastName.setEnabled(true);
            etLastName.setClickable(true);
            AppUtils.focusWithDelay(etLastName, this);
        } else if (v == ivDob) {
            showDobPicker();
        } else if (v == ivGender) {
            showGenderPicker();
        } else if (v == tvSave) {

            // Each check runs only if every earlier one passed, so at most one error toast appears
            // per tap. For example, with a first name but no last name, isLNameValid is false and
            // gender, date and state are never checked. submitProfile runs only when all six pass.
            boolean isFNameValid = validateFirstName();
            boolean isLNameValid = (isFNameValid && validateLastName());
            boolean isgenderValid = (isLNameValid && validateGender());
            boolean isDOBValid = (isgenderValid && validateDob());
            boolean isFormValid = (isDOBValid && isFormValid());
            boolean isStateValid = (isFormValid && validateState());


            if (isFNameValid && isLNameValid && isgenderValid && isDOBValid && isFormValid && isStateValid) {
                submitProfile();

            }

        } else if (v == profilePhoto) {
            // The photo is fetched off the main thread, which a download may not block; the chooser
            // opens on the main thread once it is known whether there is a photo to remove.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        // A blank or malformed stored URL throws here; because the IOException
                        // catch does not cover all such failures on this thread, the stored URL
                        // needs to be a well-formed address for the chooser to open.
                        bitmap = BitmapFactory.decodeStream(new URL(preferences.getProfilePicUrl()).openConnection().getInputStream());

                        if (!TextUtils.isEmpty(preferences.getProfilePicUrl())) {
                            fetchedBitmap = BitmapFactory.decodeStream(new URL(preferences.getProfilePicUrl()).openConnection().getInputStream());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    final Bitmap photo = bitmap;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The remove row is hidden when the stored URL is empty, the literal
                            // text "null", or the download gave no bitmap; String.valueOf on a
                            // null bitmap yields "null".
                            if (preferences.getProfilePicUrl().equals("") || preferences.getProfilePicUrl().equals("null") || String.valueOf(photo).equals("null") || fetchedBitmap == BitmapFactory.decodeResource(getResources(), R.drawable.no_image)) {
                                viewRemovePhoto.setVisibility(View.GONE);
                                tvRemovePhoto.setVisibility(View.GONE);
                            } else {
                                viewRemovePhoto.setVisibility(View.VISIBLE);
                                tvRemovePhoto.setVisibility(View.VISIBLE);
                            }
                            // The chooser dialog is built once in setupPhotoChooser and reused. Only
                            // the remove row changes from one tap to the next. It isn't shown once the
                            // screen has been left.
                            if (!isFinishing()) {
                                photoChooserDialog.show();
                            }
                        }
                    });
                }
            }).start();
        } else if (v == ivEmail) {
            // Both contact branches set the contact flag to false before opening their screen; the
            // email screen also receives "key" set to "emailId".
            preferences.setContactFlag(false);
            final Bundle extras = new Bundle();
            Intent intent = new Intent(context, ActivityNewEmailAddress.class);
            extras.putString("key", "emailId");
            intent.putExtras(extras);
            startActivity(intent);
        } else if (v == ivMobile) {
            preferences.setContactFlag(false);
            final Bundle extras = new Bundle();
            Intent intent = new Intent(this, ActivityChangeMobileNoStep1.class);
            startActivity(intent);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each supported language code (2 Hindi, 1 English, 3 Portuguese) sets the default locale
        // and the resources' configuration before the layout is inflated, so strings and layout
        // resources load in that language.
        super.onCreate(savedInstanceState);
        AppPreferences sharedPreferences = new AppPreferences(this);
        if (sharedPreferences.getLanguage() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_self_profile);
        } else if (sharedPreferences.getLanguage() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_self_profile);

        } else if (sharedPreferences.getLanguage() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_self_profile);
        }

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // Order matters: initViews sets context, preferences and appController, which the chooser,
        // listeners, typefaces and the first request all read.
        initViews();
        setupPhotoChooser();
        bindClickListeners();
        applyTypeface();
        {
            fetchUserDetails();

        }
        try {
            // The page-view event uses the self-profile string resource; a failure while building
            // its parameters is caught so it cannot stop the screen from opening.
            logPageView(context.getResources().getString(R.string.flurry_event_self_profile_page));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 32 must return two results, storage then camera. Both granted opens the camera;
        // only storage granted asks again for the camera under 31; only camera granted asks again
        // for storage under 30; otherwise, or when the result count is not two, the combined
        // rationale is shown under 32.
        if (requestCode == 32) {
            boolean isStorageEnabled = false, isCameraEnabled = false;
            if (grantResults.length == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //allowed
                    isStorageEnabled = true;
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //allowed
                    isCameraEnabled = true;
                }
                if (isStorageEnabled && isCameraEnabled) {
                    openCamera();
                } else if (isStorageEnabled) {
                    String permission = getResources().getString(R.string.permission_camera);
                    showPermissionRationale(permission, 31);
                } else if (isCameraEnabled) {
                    String permission = getResources().getString(R.string.permission_externalstorage_camera);
                    showPermissionRationale(permission, 30);
                } else {
                    String permission = getResources().getString(R.string.permission_camera_external);
                    showPermissionRationale(permission, 32);
                }
            } else {
                String permission = getResources().getString(R.string.permission_camera_external);
                showPermissionRationale(permission, 32);
            }
        } else if (requestCode == 30) {
            if (grantResults.length == 1 &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // permission was granted
                if (cameraRequested) {
                    cameraRequested = false;
                    openCamera();
                } else if (galleryRequested) {
                    galleryRequested = false;
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 11);
                }
            } else {
                if (cameraRequested) {
                    String permission = getResources().getString(R.string.permission_externalstorage_camera);
                    showPermissionRationale(permission, 30);
                } else if (galleryRequested) {
                    String permission = getResources().getString(R.string.permission_externalstorage_photogallery);
                    showPermissionRationale(permission, 30);
                }
            }
        } else if (requestCode == 31) {
            // Code 31 is the camera alone; a grant opens the camera and a denial shows the camera
            // rationale again under the same code.
            if (grantResults.length == 1 &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openCamera();
            } else {
                String permission = getResources().getString(R.string.permission_camera);
                showPermissionRationale(permission, 31);
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Same parameter set as logEditedEvent, with the event name supplied by the caller.
     */
    private void logPageView(String eventName) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        params.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        params.put(context.getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        params.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(context.getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        params.put(context.getResources().getString(R.string.flurry_key_user_id), preferences.getUserId());
        MessageLogger.log("flurry params", "===" + params.toString());
        FlurryAgent.logEvent(eventName, params);
    }

    /**
     * A true result flag with a removal clears the stored URL and reloads the view, and with a
     * change it stores the new image URL from the reply. Either outcome is broadcast so other
     * screens can refresh the photo. A false flag shows the server message or the generic error.
     */
    final void onProfilePhotoResponse(String response) {
        // hideLoader runs before the result is checked, so the indicator closes on success and
        // failure alike.
        PojoProfilePhoto pojoProfilePhoto = new Gson().fromJson(response, PojoProfilePhoto.class);
        appController.hideLoader();
        if (pojoProfilePhoto.getResultFlag()
        ) {
            if (photoAction.equals("removePhoto")) {
                AppUtils.showSnackbar(profilePhoto, "Profile Picture Removed");
                try {
                    // Loading an empty string with no_image as both placeholder and error image
                    // leaves the view showing no_image.
                    DrawableTypeRequest photoRequest = Glide.with(this).load("");
                    photoRequest.dontAnimate();
                    photoRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                    photoRequest.error(R.drawable.no_image);
                    photoRequest.placeholder(R.drawable.no_image);
                    photoRequest.centerCrop();
                    photoRequest.into(profilePhoto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                preferences.setProfilePicUrl("");
            } else if (photoAction.equals("changePhoto")) {
                AppUtils.showSnackbar(profilePhoto, "Profile Picture Updated Successfully");
                preferences.setProfilePicUrl(pojoProfilePhoto.getImageURL());
            }

            ((AppController) getApplicationContext()).getBroadcastManager().sendBroadcast(new Intent(getString(R.string.broadcastUpdateProfilePhoto)));
        } else {
            showPhotoError(pojoProfilePhoto.getErrorMessage());
        }
    }

    final void onSearchUserResponse(String response) {
        // Any result list entry with a non-empty connection count overwrites the counter and an
        // empty one writes "0", so the last entry decides. For example, entries "3" then "" end
        // with "0".
        PojoSearchUserDetails pojoSearchUserDetails = new Gson().fromJson(response, PojoSearchUserDetails.class);
        appController.hideLoader();

        if (pojoSearchUserDetails != null) {
            if (pojoSearchUserDetails.isResultFlag()) {
                try {
                    if (pojoSearchUserDetails.getSearchResult() != null) {
                        for (int pos = 0; pos < pojoSearchUserDetails.getSearchResult().size(); pos++) {
                            if (!TextUtils.isEmpty(pojoSearchUserDetails.getSearchResult().get(pos).getConnections()))

                                tvUserConnection.setText(pojoSearchUserDetails.getSearchResult().get(pos).getConnections());
                        else
                            tvUserConnection.setText("0");
                        }
                    }
                    // The state from the first result fills the state field and stateId, so a save
                    // can pass without picking the state again. This sits inside the try, so an
                    // empty result list is caught here.
                    if (!TextUtils.isEmpty(pojoSearchUserDetails.getSearchResult().get(0).getStateName())) {
                        acStateField.setText(pojoSearchUserDetails.getSearchResult().get(0).getStateName());
                        stateId=pojoSearchUserDetails.getSearchResult().get(0).getStateID();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!TextUtils.isEmpty(pojoSearchUserDetails.getErrorMessage()))
                    AppUtils.showToast(this, pojoSearchUserDetails.getErrorMessage());
                else
                    AppUtils.showToast(this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
            }
            // The city request follows whether the result flag was true or false; only a null
            // reply stops the chain and shows the generic error.
            fetchLocationList();
        } else {
            showGenericError();
        }
    }


    /**
     * Code 30 is the storage permission alone; the caller's message names the flow it serves,
     * camera or gallery.
     */
    private void requestStoragePermission(String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale(permission, 30);
        } else {
            // No explanation needed, we can request the permission.
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            ActivityCompat.requestPermissions(this, permissions, 30);
        }
    }


    /**
     * Uses the server's message when present and the generic error string otherwise.
     */
    private void showPhotoError(String message) {
        if (!TextUtils.isEmpty(message)) AppUtils.showSnackbar(profilePhoto, message);
        else AppUtils.showSnackbar(profilePhoto, getString(R.string.msg_something_wrong));
    }

    //Api Request to fetch user details

    public void fetchUserDetails() {
        // createLoader runs before showLoader because this is the first request made after
        // onCreate.
        appController.createLoader(this);
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String jsonRequestString = "";
        // buildConnectJson is called twice, once for the emptiness check and once for encryption;
        // both calls build the same text.
        if (!TextUtils.isEmpty(buildConnectJson())) {
            try {
                jsonRequestString = cryptoHelper.encrypt(buildConnectJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (jsonRequestString != null) {
            try {
                // The encrypted string is appended to the path as the requestParams query value,
                // not sent as a form body as in the other requests, and the reply goes to the
                // attached callback object.
                PostApiRequest.configure("/Registration/searchuserdetails?requestParams=" + jsonRequestString, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(),new AppPreferences(this).getUuidNew()).send().setListener(new SelfProfileCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The crop box is locked to a square, and the handles and guide lines are hidden. The crop
     * button's handler receives the crop view and this dialog; the rotate button's handler
     * receives the crop view.
     */
    private void showCropDialog(final Bitmap bm) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_crop);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        final CropImageView cropImageView = (CropImageView) dialog.findViewById(R.id.iv_cropImageView);
        Button btnCrop = (Button) dialog.findViewById(R.id.btn_crop);
        Button btnRotate = (Button) dialog.findViewById(R.id.btn_rotate);

        cropImageView.setImageBitmap(bm);
        cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
        cropImageView.setHandleShowMode(CropImageView.ShowMode.NOT_SHOW);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.NOT_SHOW);
        cropImageView.setCropEnabled(true);

        btnCrop.setOnClickListener(new ProfilePhotoSaveClickListener(this, cropImageView, dialog));

        btnRotate.setOnClickListener(new RotateImageClickListener(this, cropImageView));
        dialog.show();
    }

    /**
     * Fields are filled from preferences only when the list holds at least one city; a null reply
     * shows the generic error and hides the loader. A threshold of 1 makes suggestions appear
     * after the first typed character.
     */
    void showLocations(PojoLocation pojoLocation) {
        if (pojoLocation != null) {
            List<PojoLocation.Content> locations = pojoLocation.getContent();
            List<String> locList = new ArrayList<>();
            if (locations != null && locations.size() > 0) {
                for (int i = 0; i < locations.size(); i++) {
                    locList.add(locations.get(i).getLocationName());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_list_item_1, locList);
                acLocation.setAdapter(arrayAdapter);
                acLocation.setThreshold(1);
                populateFields();

            }
        } else {
            showGenericError();
        }


    }
    /**
     * Fills only the state field's suggestion adapter, again from the first character typed; it
     * does not change stateList, which validateState reads.
     */
    void showStates(PojoStateList pojoStateList) {
        if (pojoStateList != null) {
            List<PojoStateList.Datum> states = pojoStateList.getData();
            List<String> locList = new ArrayList<>();
            if (states != null && states.size() > 0) {
                for (int i = 0; i < states.size(); i++) {
                    locList.add(states.get(i).getStateName());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_list_item_1, locList);
                acStateField.setAdapter(arrayAdapter);
                acStateField.setThreshold(1);
            }
        } else {
            showGenericError();
        }


    }

    /**
     * Also hides the loader, so a failed request does not leave the progress indicator open.
     */
    final void showGenericError() {
        AppUtils.showToast(context, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }


    /**
     * Keeps its place in the save chain between the date check and the state check. It reads no
     * field and returns true.
     */
    private boolean isFormValid() {
        return true;
    }

    /**
     * Changes only the two name fields; city, state, gender and date have their own controls.
     */
    void setFieldsEnabled(boolean enabled) {
        etFirstName.setEnabled(enabled);
        etFirstName.setClickable(enabled);
        etLastName.setEnabled(enabled);
        etLastName.setClickable(enabled);
    }

    /**
     * The positive button's handler gets the same request code, so a retry reaches the matching
     * branch of onRequestPermissionsResult. A tap outside doesn't close the dialog, but back still
     * does, and nothing is shown once the activity is finishing.
     */
    private void showPermissionRationale(String message, int requestCode) {
        AlertDialog.Builder permissionRationale = new AlertDialog.Builder(this,
                R.style.AppCompatAlertDialogStyle);
        permissionRationale.setTitle(getResources().getString(R.string.msg_alert));
        permissionRationale.setMessage(message);
        permissionRationale.setCancelable(true);
        permissionRationale.setPositiveButton(getResources().getString(R.string.text_request),
                new PermissionRequestClickListener(this, requestCode));
        permissionRationale.setNegativeButton(getResources().getString(R.string.text_cancel), new SelfProfileDismissClickListener2(this));
        AlertDialog permissionDialog = permissionRationale.create();
        permissionDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing())
            permissionDialog.show();
    }

    /**
     * JPEG at quality 60, Base64 with NO_WRAP so the text has no line breaks and travels as a
     * single JSON string value.
     */
    public String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Any failure while reading the picked image, such as an unreadable Uri, is logged and ends in
     * the unable-to-choose snackbar instead of opening the crop dialog.
     */
    private void loadGalleryImage(Uri uri) {
        try {
            showCropDialog(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
        } catch (Exception e) {
            MessageLogger.log(ActivitySelfProfile.class.getSimpleName()
                    + " manipulateGalleryImage", e.toString());
            AppUtils.showSnackbar(profilePhoto, getString(R.string.notelist_unabletoChooseImage));
        }
    }
}
