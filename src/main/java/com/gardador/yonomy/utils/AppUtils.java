/*
 * Static helpers for an Android app. They show snackbars, toasts, tooltips and alert or custom
 * dialogs, request storage permissions, save, download, capture and share images and text, format
 * numbers and dates, and log analytics events through FlurryAgent. The class keeps no instance
 * state; the only shared value is the network error string that showSnackbar compares against. The
 * event loggers each build the same base map from AppPreferences plus the age from getAgeString,
 * which parses the stored birth date and calls calculateAge, then add their own keys. The
 * view-sharing methods write a captured view to a JPEG and pass the file to a private method that
 * builds the send intent.
 */
package com.gardador.yonomy.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.tooltip.Tooltip;
import com.gardador.yonomy.R;
import com.gardador.yonomy.util.TimeFormatter;

import app.config.ContestConstants;
import app.session.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppUtils {

    /**
     * Package-visible text that showSnackbar checks for. A message equal to it, ignoring case,
     * stays on screen longer, so callers must pass exactly this wording to get that duration.
     */
    static String networkErrorMessage = "Something went wrong! Please ensure that you have a stable internet connection. If problem persists, Please try after sometime.";

    /*Method to show a snackbar message, the network error message stays longer*/
    public static void showSnackbar(View container, String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                Snackbar snackbar = null;
                // Only an exact case-insensitive match gets 5000 ms; any other non-empty text gets
                // 3000 ms. Both numbers are custom durations in milliseconds, not the LENGTH_
                // constants.
                if(message.equalsIgnoreCase(networkErrorMessage) ){
                     snackbar = Snackbar.make(container, message, 5000);
                }
                else {
                     snackbar = Snackbar.make(container, message, 3000);
                }
                // R.id.snackbar_text is the message view inside the design library's snackbar
                // layout. Allowing 7 lines lets long texts such as networkErrorMessage show
                // without being cut short.
                TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                tv.setMaxLines(7);
                tv.setPadding(0, 0, 0, 0);
                snackbar.show();
            }
        } catch (Exception e) {
            // Any failure is only printed and the caller is not told. One example is Snackbar.make
            // throwing because the container has no suitable parent. Null or empty messages never
            // reach this point.
            e.printStackTrace();
        }
    }

    /*Save image to internal storage*/
    public static boolean saveBitmapToInternalStorage(Bitmap bitmap, String imageName) {
        // The parent directory comes from ContestConstants.defaultTitle and must already exist.
        // Otherwise FileOutputStream throws and the method returns false. An existing file named
        // imageName is overwritten.
        File file = new File(ContestConstants.defaultTitle, imageName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output. A true result
            // means no exception was thrown while opening the stream and compressing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return true;
        } catch (Exception e) {
            MessageLogger.log("saveToInternalStorage", e.toString());
            return false;
        } finally {
            // Closing happens in finally so the stream is released on both paths. A failure while
            // closing is logged but does not change the value already being returned.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                MessageLogger.log("saveToInternalStorage", e.toString());
            }
        }
    }

    /**
     * Converts an HTML string to styled text. From Android N the flagged overload is used.
     * FROM_HTML_MODE_LEGACY keeps the same paragraph handling as the older one-argument call, so
     * output matches across versions.
     */
    public static Spanned toSpanned(String message) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(message);
        }
        return result;
    }

    /*Method to download bitmap from url*/
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            // The connection runs on the calling thread. Android throws
            // NetworkOnMainThreadException on the main thread, and the IOException catch does not
            // handle it, so callers must use a background thread.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image. A null result
            // therefore means either a network error or data that is not an image.
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // disconnect runs in finally, so the connection is released after success, after an
            // IOException, or when an unchecked exception passes through.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /*Method to show an alert dialog with an OK button*/
    public static void showAlertDialog(final Context context, String message) {
        try {
            // The dialog can be dismissed with back (setCancelable true) but not by touching
            // outside it. Its only button is the positive one, handled by OkClickListener. A
            // failure, such as a context that cannot host a dialog window, is printed and
            // swallowed.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            alertDialogBuilder.setTitle(context.getResources().getString(R.string.msg_alert));
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setCancelable(true).setPositiveButton(context.getResources().getString(R.string.msg_ok), new OkClickListener());
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Method to show toast message*/
    public static void showToast(Context context, String message) {
        try {
            // TextUtils.isEmpty treats null and "" alike, so a missing message shows no toast
            // instead of a blank one.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Method to check if email address is incorrect*/
    public static boolean isInvalidEmail(String email) {
        // Returns true for anything the platform EMAIL_ADDRESS pattern does not fully match,
        // including an empty string. A null argument throws NullPointerException from matcher.
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /*Method to open play store link*/
    public static void openPlayStore(Context context) {
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            // The market: scheme opens the store app directly. When no installed app handles it,
            // ActivityNotFoundException triggers the https fallback, which a browser can open. If
            // that also has no handler, the second startActivity throws to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /*Method to create bold underline text paint*/
    public static TextPaint createUnderlinePaint(Context context) {
        // The size comes from the textsize_eighteen dimension, which getDimension returns already
        // converted to pixels. The bold font is read from the asset root, and a new Typeface is
        // created on every call.
        final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.textsize_eighteen));
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Lato-Bold.ttf"));
        textPaint.setUnderlineText(true);
        return textPaint;
    }

    /*Get invite message*/
    public static String getInviteMessage(Context context) {
        // The referral code is read from AppPreferences at call time, so the text reflects the
        // currently stored code. Unlike getInstallMessage, no install link is included.
        AppPreferences session = new AppPreferences(context);
        return "Hi, discovered YONOMY - a unique Earning app with non-stop Real Cash Earnings.\n" +
                "Use my code " + session.getReferralCode() + " to install\nlet's start EARNing :)";
    }

    /*Method to create regular text paint*/
    public static TextPaint createRegularPaint(Context context) {
        // Built the same way as createUnderlinePaint, but with the textsize_fourteen dimension,
        // the regular font from the fonts asset folder and no underline.
        final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.textsize_fourteen));
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf"));
        return textPaint;
    }

    /**
     * Sends the fixed event "Promo pop-up viewed" with the shared user attributes plus the
     * caller's viewedOn value. There is no null check or catch, so a null context or a missing
     * string resource throws to the caller.
     */
    public static void logPromoViewedEvent(Context context, String viewedOn) {
        AppPreferences session = new AppPreferences(context);
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
        articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
        articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // First and last name are always joined with one space, so an empty part still leaves the
        // separator in the value.
        articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
        articleParams.put("Viewed on", viewedOn);
        FlurryAgent.logEvent("Promo pop-up viewed", articleParams);
    }

    /*Method to get md5 hash*/
    public static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the hash of non-ASCII text depends
            // on that charset. MD5 is a required MessageDigest algorithm on Java platforms, so the
            // catch and the empty-string return are reached only if that provider is absent.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*Method to show a dialog with the given website update html*/
    public static void showUpdateDialog(Activity activity, String websiteUpdation) {
        // Null or empty HTML shows nothing. The dialog uses a title-less style and a transparent
        // window background, so only the inflated layout's own shapes are visible. It closes on
        // back or on an outside touch.
        if (!TextUtils.isEmpty(websiteUpdation)) {
            Dialog updationDialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
            updationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            updationDialog.setContentView(R.layout.dialog_website_updation_dialog);
            updationDialog.setCanceledOnTouchOutside(true);
            updationDialog.setCancelable(true);
            updationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LinearLayout linearMain = (LinearLayout) updationDialog.findViewById(R.id.linear_dialog_main);
            CardView cardUpdate = (CardView) updationDialog.findViewById(R.id.cardview_update);
            TextView textUpdate = (TextView) updationDialog.findViewById(R.id.textview_update);
            ImageView txtRupee = (ImageView) updationDialog.findViewById(R.id.imageview_dialog_rupee);
            WebView descWebview = (WebView) updationDialog.findViewById(R.id.webview_website_updateion);
            CardView cardUpdateNow = (CardView) updationDialog.findViewById(R.id.cardview_update_now);
            TextView textUpdateNow = (TextView) updationDialog.findViewById(R.id.textview_update_now);
            descWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            descWebview.setPadding(0, 0, 0, 0);
            // With a null base URL, relative links and images in the HTML have nothing to resolve
            // against. Giving UTF-8 as the encoding lets non-ASCII text in the update render
            // correctly.
            descWebview.loadDataWithBaseURL(null, websiteUpdation, "text/html", "UTF-8", null);
            // The listener is given both the dialog and the activity. It is attached only to the
            // update-now text view, not to the card around it, so taps on the rest of the card do
            // nothing.
            textUpdateNow.setOnClickListener(new UpdateNowClickListener(updationDialog, activity));
            if (!updationDialog.isShowing()) {
                updationDialog.show();
            }
        }
    }

    /*Method to check if string is valid date or not*/
    public static boolean isValidDate(String inDate) {
        // Checks the strict yyyy-MM-dd form after trimming surrounding spaces. Because leniency is
        // off, out-of-range fields such as month 13 or day 32 fail instead of rolling over. A null
        // argument throws NullPointerException from trim.
        SimpleDateFormat dateFormat = new
                SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH);
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(inDate.trim());
        } catch (ParseException pe) {
            return false;
        }
        return true;
    }

    /*to show toast message from resource id*/
    public static void showToastResource(Context context, int message) {
        try {
            // Only a missing resource id is caught and printed. Other failures, such as a null
            // context, reach the caller.
            Toast.makeText(context, context.getResources().getString(message), Toast.LENGTH_LONG).show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /*Method to format double value correctly*/
    public static String formatNumber(double d) {
        // Casting to long drops the fraction; if the value is unchanged, the number is whole and
        // prints without decimals. For example, 12.0 gives "12", while 12.5 fails the comparison
        // and prints via %s as "12.5". Values beyond the long range saturate on the cast, fail the
        // comparison and print in double form, so 1e20 gives "1.0E20".
        long l = (long) d;
        return (d == l) ? String.format("%d", l) : String.format("%s", d);
    }


    /*Method to get referral message*/
    public static String getReferralMessage(Context context) {
        // Builds the multi-line referral text from the install link and the stored referral code.
        // getReferralMessageAlt and the text in shareFile use the same wording.
        AppPreferences session = new AppPreferences(context);
        return "Wow, this is truly unique!\n" +
                "Yonomy ensures Earnings for ALL - REAL Cash.\nEasy earning.\n" +
                "- Install APP from https://short.example/install\n" +
                "- Sign-up with my referral code " + session.getReferralCode() + "\n" +
                "- Let's start non-stop earning TOGETHER";
    }

    /*Method hide keyboard*/
    public static void hideKeyboard(Activity context) {
        try {
            // The focused view's window token tells the input method which window to hide from.
            // With no focused view there is no token and nothing happens. Flag 0 hides the
            // keyboard whether it was opened explicitly or implicitly.
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (context.getCurrentFocus() != null) {
                IBinder binder = context.getCurrentFocus().getWindowToken();
                if (binder != null && inputManager != null) {
                    inputManager.hideSoftInputFromWindow(binder, 0);
                }
            }
        } catch (Exception e) {
            MessageLogger.log(context.getClass().getSimpleName() + " hideKeyBoard", e.toString());
        }
    }

    public static void logPromoClickEvent(Context context, String eventName, String clickedFrom) {
        // A null context is ignored. The map holds the shared user attributes plus "Clicked from".
        // Only Resources.NotFoundException is caught; other runtime failures still reach the
        // caller.
        if (context != null) {
            try {
                AppPreferences session = new AppPreferences(context);
                Map<String, String> articleParams = new HashMap<>();
                articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
                articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
                articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
                articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
                articleParams.put("Clicked from", clickedFrom);
                FlurryAgent.logEvent(eventName, articleParams);

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /*Method to calculate age*/
    public static int calculateAge(int mDobYear, int mDobMonth, int mDobDay) {
        int age;
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        // Today's year, month and day are read before the same calendar is reset to the birth
        // date. The month argument goes straight into Calendar.set, so it is read in Calendar's
        // zero-based numbering. The default lenient calendar rolls out-of-range values over
        // instead of rejecting them.
        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(mDobYear, mDobMonth, mDobDay);
        // The plain year difference is reduced by one while this year's birthday is still ahead.
        // Example: with a birthday on day 20 of the current month, checked on day 10, the months
        // are equal and 10 < 20, so one is subtracted.
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal.get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        // A birth date later than today gives a negative value and is rejected with
        // IllegalArgumentException. getAgeString catches only NumberFormatException, so this
        // exception propagates.
        if (a < 0)
            throw new IllegalArgumentException("Age < 0");
        age = a;
        return age;
    }

    /*Method to get permission to write storage*/
    public static void requestWriteStorage(final Activity activity, String message) {
        // shouldShowRequestPermissionRationale is true after the user has denied the permission
        // without choosing never to be asked again. In that case the explanation dialog is shown;
        // otherwise the system prompt is requested directly. Code 30 goes to both paths, so the
        // activity must handle 30 in its permission callback.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog(activity, message, 30);

        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    30);
        }
    }

    public static String getReferralMessageAlt(Context context) {
        // Returns the same text as getReferralMessage, built from the same stored referral code.
        AppPreferences session = new AppPreferences(context);
        return "Wow, this is truly unique!\n" +
                "Yonomy ensures Earnings for ALL - REAL Cash.\nEasy earning.\n" +
                "- Install APP from https://short.example/install\n" +
                "- Sign-up with my referral code " + session.getReferralCode() + "\n" +
                "- Let's start non-stop earning TOGETHER";
    }

    public static boolean saveBitmapToExternalStorage(Bitmap bitmap, String imageName) {
        // Same write-and-close sequence as saveBitmapToInternalStorage, but the parent directory
        // comes from ContestConstants.defaultName. The same return rules apply: false on any
        // exception while opening or compressing.
        File file = new File(ContestConstants.defaultName, imageName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return true;
        } catch (Exception e) {
            MessageLogger.log("saveToInternalStorage", e.toString());
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                MessageLogger.log("saveToInternalStorage", e.toString());
            }
        }

    }

    /*Method to open url*/
    public static void openUrl(Context context, String url) {
        // Any failure is printed and swallowed, so the caller cannot tell whether anything opened.
        // Failures include no app handling the URI or a null URL.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Get invite message*/
    public static String getInstallMessage(Context context) {
        // Same opening as getInviteMessage, but the install link follows the stored referral code.
        AppPreferences session = new AppPreferences(context);
        return "Hi, discovered YONOMY - a unique Earning app with non-stop Real Cash Earnings.\n" +
                "Use my code " + session.getReferralCode() + " to\nInstall @ https://short.example/install\n" +
                "let's start EARNing :)";
    }

    /**
     * Sends the fixed event "Promo pop-up clicked" with the shared attributes and the promo name
     * under "clicked on". There is no null check or catch, so failures reach the caller.
     */
    public static void logPromoClickedEvent(Context context, String promoName) {
        AppPreferences session = new AppPreferences(context);
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
        articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
        articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
        articleParams.put("clicked on", promoName);
        FlurryAgent.logEvent("Promo pop-up clicked", articleParams);
    }

    /*Method to get create textwatcher object*/
    public static TextWatcher createTextWatcher(EditText editText) {
        // Each call returns a new EditTextWatcher bound to the given field. The caller still has
        // to register it with addTextChangedListener.
        return new EditTextWatcher(editText);
    }

    /**
     * 11, 12 and 13 are checked first, because their last digit would otherwise give st, nd or rd.
     * Other values go by the last digit: 1 gives st, 22 gives nd, 23 gives rd, 30 gives th. Only
     * 11 to 13 are special-cased, so 111 gives st. Negative input has a negative remainder and
     * falls to th.
     */
    public static String getOrdinalSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Expects day/month with two-digit fields; any later part is ignored. Example: "05/09/..."
     * gives day "05" and month "09", the suffix comes from 5, the zero is dropped and the month
     * mapped, giving "5th Sep". Empty input returns "". Null throws from equals, a non-numeric day
     * throws NumberFormatException, and a missing month part throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String formatDayMonth(String strDob) {
        if (!strDob.equals("")) {
            String[] dobStrings = strDob.split("/");
            String daySuffix = getOrdinalSuffix(Integer.parseInt(dobStrings[0]));

            // The suffix is already taken from the numeric value, so stripping only the first
            // character here changes display only; "00" would become "0".
            if (dobStrings[0].substring(0, 1).equals("0"))
                dobStrings[0] = dobStrings[0].substring(1);
            // A month outside 01 to 12, or written without its leading zero such as "9", matches
            // no case and stays as given.
            switch (dobStrings[1]) {
                case "01":
                    dobStrings[1] = "Jan";
                    break;
                case "02":
                    dobStrings[1] = "Feb";
                    break;
                case "03":
                    dobStrings[1] = "March";
                    break;
                case "04":
                    dobStrings[1] = "April";
                    break;
                case "05":
                    dobStrings[1] = "May";
                    break;
                case "06":
                    dobStrings[1] = "June";
                    break;
                case "07":
                    dobStrings[1] = "July";
                    break;
                case "08":
                    dobStrings[1] = "Aug";
                    break;
                case "09":
                    dobStrings[1] = "Sep";
                    break;
                case "10":
                    dobStrings[1] = "Oct";
                    break;
                case "11":
                    dobStrings[1] = "Nov";
                    break;
                case "12":
                    dobStrings[1] = "Dec";
                    break;
            }

            return dobStrings[0] + daySuffix + " " + dobStrings[1];
        } else
            return "";
    }


    /*Method to get permission to read and write storage*/
    public static void requestStoragePermissions(final Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showRequestDialog(activity, activity.getResources().getString(R.string.permission_externalstorage_permission_apk), 34);

        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    34);
        }
    }


    public static String formatDateWithTime(String[] slot_date_time) {
        //Converting string to date
        Date date = null;
        String strTime = "";
        // Expects a two-element array: a yyyy-MM-dd date, and a time text appended unchanged. The
        // date is reformatted to dd/MM/yyyy so the month sits at index 1, then renamed and joined
        // with hyphens. Example: month 09, day 05 and "10:30 AM" give "05-Sep-" followed by the
        // year, then ", 10:30 AM". The day keeps its leading zero here.
        SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat newFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            // currentFormat is lenient by default, so month 13 rolls into the next year instead of
            // failing. Only unparseable text reaches the catch and yields "". An array with fewer
            // than two elements throws ArrayIndexOutOfBoundsException, which is not caught.
            date = currentFormat.parse(slot_date_time[0]);
            strTime = newFormat.format(date);
            String[] strings = strTime.split("/");
            switch (strings[1]) {
                case "01":
                    strings[1] = "Jan";
                    break;
                case "02":
                    strings[1] = "Feb";
                    break;
                case "03":
                    strings[1] = "March";
                    break;
                case "04":
                    strings[1] = "April";
                    break;
                case "05":
                    strings[1] = "May";
                    break;
                case "06":
                    strings[1] = "June";
                    break;
                case "07":
                    strings[1] = "July";
                    break;
                case "08":
                    strings[1] = "Aug";
                    break;
                case "09":
                    strings[1] = "Sep";
                    break;
                case "10":
                    strings[1] = "Oct";
                    break;
                case "11":
                    strings[1] = "Nov";
                    break;
                case "12":
                    strings[1] = "Dec";
                    break;
            }
            strTime = strings[0] + "-" + strings[1] + "-" + strings[2];
            strTime += ", " + slot_date_time[1];
            return strTime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /*Method to get permission to write storage*/
    public static void requestWriteStorageWithMessage(final Activity activity, String message) {
        // Makes the same decision as requestWriteStorage with code 30. The explanation goes
        // through showRequestDialog, whose buttons use different listeners from
        // showPermissionDialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showRequestDialog(activity, message, 30);

        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    30);
        }
    }

    public static void showPermissionDialog(final Activity context, String message, int requestCode) {
        // Builds an alert with request and cancel buttons. StoragePermissionClickListener receives
        // the request code and the activity, and DismissClickListener handles cancel. Back
        // dismisses the alert but an outside touch does not.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle(context.getResources().getString(R.string.msg_alert));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true)
                .setPositiveButton(context.getResources().getString(R.string.text_request), new StoragePermissionClickListener(requestCode, context))
                .setNegativeButton(context.getResources().getString(R.string.text_cancel), new DismissClickListener());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // show is skipped while the activity is finishing, so no window is attached to an activity
        // that is closing.
        if (!context.isFinishing()) {
            alertDialog.show();
        }
    }

    /*Method to capitalize first letter*/
    public static String capitalize(String s) {
        // Upper-cases the first character and lower-cases the rest in the default locale, so
        // "hELLO" gives "Hello". An empty string throws StringIndexOutOfBoundsException and null
        // throws NullPointerException.
        return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }

    /*Method to Format double value correctly*/
    public static String formatDecimal(double value) {
        // Prints at most two fraction digits with DecimalFormat's default half-even rounding and
        // no trailing zeros: 3.14159 gives "3.14", 2.50 gives "2.5", 7.0 gives "7". The ## integer
        // part does not cap larger numbers, so 1234.5 gives "1234.5". Separators follow the
        // default locale.
        DecimalFormat df = new DecimalFormat("##.##");
        return df.format(value);
    }

    /**
     * Check if this device has a camera
     */
    public static boolean hasCamera(PackageManager pm) {
        // Passing any one of the three camera feature checks is enough. The count from the older
        // Camera API must also be positive, so a declared feature with zero reported cameras still
        // returns false.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {

            // this device has a camera
            return Camera.getNumberOfCameras() > 0;

        } else {
            // no camera on this device
            return false;
        }
    }

    /*Method to get age*/
    public static String getAgeString(Context context) {
        AppPreferences session = new AppPreferences(context);
        int age = 0;
        try {
            // Expects the stored birth date as year-month-day joined by hyphens and passes the
            // three numbers to calculateAge. A non-numeric or empty date is caught and leaves age
            // at 0, so "0" is returned. Fewer than three parts, a null date or a future date
            // throws to the caller.
            String[] list = session.getDateOfBirth().split("-");
            age = calculateAge(Integer.parseInt(list[0]), Integer.parseInt(list[1]), Integer.parseInt(list[2]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        return String.valueOf(age);
    }

    /*Method to focus with delay*/
    public static void focusWithDelay(final EditText editText, final Activity context) {
        editText.requestFocus();
        // Focus is taken at once. FocusRunnable is posted to the field's queue and runs on the UI
        // thread about 200 ms later, holding both the activity and the field.
        editText.postDelayed(new FocusRunnable(context, editText), 200);
    }

    /*Share text message on social media*/
    public static void shareText(String toShare, Context context, String packageName) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Yonomy");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, toShare);
        // With a package name the intent is limited to that one app; with a null or empty name,
        // every plain-text handler is eligible.
        if (!TextUtils.isEmpty(packageName))
            whatsappIntent.setPackage(packageName);
        // If no handler resolves, the method returns without any message, which avoids
        // ActivityNotFoundException. The chooser wraps the intent even when a single package was
        // set.
        if (whatsappIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(whatsappIntent, "Share"));
        }
    }

    public static void shareImage(String toShare, Uri uri, Context context, String packageName) {
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Yonomy");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, toShare);
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsappIntent.setType("image/*");
        if (!TextUtils.isEmpty(packageName))
            whatsappIntent.setPackage(packageName);


        if (whatsappIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(whatsappIntent, "Share"));
        }
    }

    public static void logEvent(Context context, String eventName) {
        // The base form of the event loggers: a null context is ignored, and only the shared
        // attributes are sent under the given event name. Only Resources.NotFoundException is
        // caught.
        if (context != null) {
            try {
                AppPreferences session = new AppPreferences(context);
                java.util.Map<String, String> articleParams = new HashMap<>();
                articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
                articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
                articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
                articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
                FlurryAgent.logEvent(eventName, articleParams);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void logEventWithSource(Context context, String eventName, String clickedFrom) {
        // Builds exactly the same map as logPromoClickEvent: the shared attributes plus "Clicked
        // from", under the caller's event name.
        if (context != null) {
            try {
                AppPreferences session = new AppPreferences(context);
                java.util.Map<String, String> articleParams = new HashMap<>();
                articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
                articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
                articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
                articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
                articleParams.put("Clicked from", clickedFrom);
                FlurryAgent.logEvent(eventName, articleParams);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void logBannerEvent(Context context, String eventName, String bannerName, String eventValue) {
        if (context != null) {
            try {
                AppPreferences session = new AppPreferences(context);
                java.util.Map<String, String> articleParams = new HashMap<>();
                articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
                articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
                articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
                articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
                // The banner name goes under the flurry_key_banner_name key alongside the shared
                // attributes. Null handling and catching follow logEvent.
                articleParams.put(context.getResources().getString(R.string.flurry_key_banner_name), bannerName);
                FlurryAgent.logEvent(eventName, articleParams);

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void logContestEvent(Context context, String eventName, String contestName, String cardName, String templateName, String entryFees, String clickedFrom) {
        if (context != null) {
            try {
                AppPreferences session = new AppPreferences(context);
                java.util.Map<String, String> articleParams = new HashMap<>();
                articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
                articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
                articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
                articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
                // The contest details go under their own resource keys and are always put, even
                // when null or empty. Null handling and catching follow logEvent.
                articleParams.put(context.getResources().getString(R.string.flurry_key_contest_name), contestName);
                articleParams.put(context.getResources().getString(R.string.flurry_key_card_name_contest), cardName);
                articleParams.put(context.getResources().getString(R.string.flurry_key_template), templateName);
                articleParams.put(context.getResources().getString(R.string.flurry_key_entry_fee), entryFees);
                articleParams.put(context.getResources().getString(R.string.flurry_key_clicked_from), clickedFrom);
                FlurryAgent.logEvent(eventName, articleParams);

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void logAreaEvent(Context context, String eventName, int type, String areaName, String categoryName) {
        try {
            AppPreferences session = new AppPreferences(context);
            java.util.Map<String, String> articleParams = new HashMap<>();
            articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
            articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
            articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
            articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
            articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
            articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
            articleParams.put("Areaname", areaName);
            // The area name is always sent; the category name is added only when type is 1. Every
            // exception, including one from a null context, is printed and swallowed.
            if (type == 1)
                articleParams.put("Category Name", categoryName);
            FlurryAgent.logEvent(eventName, articleParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logDetailedEvent(Context context, String eventName, String contestName, String cardName, String templateName, String entryFees, String clickedFrom, String coin, String fees, String info) {
        AppPreferences session = new AppPreferences(context);
        java.util.Map<String, String> articleParams = new HashMap<>();
        articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(context.getResources().getString(R.string.flurry_key_age), getAgeString(context)); // Capture user age info
        articleParams.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender()); // Capture user gender info
        articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserId());
        // Optional fields are added only when non-empty, so an absent value produces no key
        // instead of a blank entry. coin and fees go under the earning-pool keys, and info under
        // the question-mark-name key. There is no null check or catch.
        if (!TextUtils.isEmpty(contestName))
            articleParams.put(context.getResources().getString(R.string.flurry_key_contest_name), contestName);
        if (!TextUtils.isEmpty(cardName))
            articleParams.put(context.getResources().getString(R.string.flurry_key_card_name_contest), cardName);
        if (!TextUtils.isEmpty(templateName))
            articleParams.put(context.getResources().getString(R.string.flurry_key_template), templateName);
        if (!TextUtils.isEmpty(entryFees))
            articleParams.put(context.getResources().getString(R.string.flurry_key_entry_fee), entryFees);
        if (!TextUtils.isEmpty(clickedFrom))
            articleParams.put(context.getResources().getString(R.string.flurry_key_clicked_from), clickedFrom);
        if (!TextUtils.isEmpty(coin))
            articleParams.put(context.getResources().getString(R.string.flurry_key_earning_pool), coin);
        if (!TextUtils.isEmpty(fees))
            articleParams.put(context.getResources().getString(R.string.flurry_key_earning_pool_type), fees);
        if (!TextUtils.isEmpty(info))
            articleParams.put(context.getResources().getString(R.string.flurry_key_question_mark_name), info);
        FlurryAgent.logEvent(eventName, articleParams);
    }

    public static void showTooltip(Context context, View view, String message, boolean showDropAnimation) {
        Tooltip.Builder tooltipWindow = new Tooltip.Builder(view);
        tooltipWindow.setText(message);
        tooltipWindow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryLogin));
        tooltipWindow.setTextColor(Color.WHITE);
        // The boolean is passed to setCancelable, so it decides whether the tooltip can be
        // dismissed. The tooltip is anchored to the given view, with the colorPrimaryLogin
        // background and white text.
        tooltipWindow.setCancelable(showDropAnimation);
        tooltipWindow.show();

    }

    /*Method to get permission to Read Storage*/
    public static void requestReadStorage(final Activity activity, String message) {
        // The read-only counterpart of the write requests: request code 33, with showRequestDialog
        // for the explanation.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showRequestDialog(activity, message, 33);

        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    33);
        }
    }

    /*Method to check permission giving dialog*/
    public static void showRequestDialog(final Activity context, String message, int requestCode) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle(context.getResources().getString(R.string.msg_alert));
        alertDialogBuilder.setMessage(message);
        // Same dialog shape as showPermissionDialog, but the request button uses
        // RequestClickListener with the code and activity, and cancel uses OpenUrlClickListener
        // with the activity. Show is again skipped while the activity is finishing.
        alertDialogBuilder.setCancelable(true)
                .setPositiveButton(context.getResources().getString(R.string.text_request), new RequestClickListener(requestCode, context))
                .setNegativeButton(context.getResources().getString(R.string.text_cancel), new OpenUrlClickListener(context));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        if (!context.isFinishing()) {
            alertDialog.show();
        }
    }


    private static void shareFile(File file, Context context) {
        MessageLogger.log("okhttp===========", "=========6");
        // The shared file is passed as a file: scheme uri from Uri.fromFile. The referral text is
        // rebuilt from the stored code on each call, and the intent opens inside a chooser titled
        // "Share with".
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "Wow, this is truly unique!\n" +
                "Yonomy ensures Earnings for ALL - REAL Cash.\nEasy earning.\n" +
                "- Install APP from https://short.example/install\n" +
                "- Sign-up with my referral code " + new AppPreferences(context).getReferralCode() + "\n" +
                "- Let's start non-stop earning TOGETHER");
        intent.setType("image/png");
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }

    private static void shareFileWithText(File file, Context context, String message) {
        MessageLogger.log("okhttp===========", "=========6");
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Same intent as shareFile, but the text is whatever the caller supplies.
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("image/png");
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }

    public static void shareViewImage(Context context, View viewToCapture, String contestName) {
        try {
            // Captures the view as currently drawn, writes it as a JPEG under Yonomy/share in
            // external storage, and hands it to shareFile. The name comes from contestName, so
            // sharing the same contest again overwrites the earlier image. getDrawingCache yields
            // a bitmap only while caching is on, so the copy is made before switching it off.
            viewToCapture.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(viewToCapture.getDrawingCache());
            viewToCapture.setDrawingCacheEnabled(false);

            String ROOT = Environment.getExternalStorageDirectory().toString() + "/Yonomy";
            File dir = new File(ROOT + "/share");
            // mkdirs creates both folder levels when missing, and its result is not checked. A
            // write problem then shows up when the output stream is opened.
            dir.mkdirs();
            String fname = "Image-" + contestName + ".jpg";
            File file = new File(dir, fname);

            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            shareFile(file, context);


        } catch (Throwable e) {
            // Throwable is caught, so even an OutOfMemoryError or a null drawing cache from an
            // unlaid view is logged instead of crashing the caller.
            e.printStackTrace();
            MessageLogger.log("okhttp==", "===" + e.getMessage());

        }

    }

    public static void shareViewImageWithText(Context context, View viewToCapture, String contestName, String message) {
        try {
            // Same capture, save and naming steps as shareViewImage, ending in shareFileWithText
            // with the caller's message.
            viewToCapture.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(viewToCapture.getDrawingCache());
            viewToCapture.setDrawingCacheEnabled(false);

            String ROOT = Environment.getExternalStorageDirectory().toString() + "/Yonomy";
            File dir = new File(ROOT + "/share");
            dir.mkdirs();
            String fname = "Image-" + contestName + ".jpg";
            File file = new File(dir, fname);

            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            shareFileWithText(file, context, message);


        } catch (Throwable e) {
            e.printStackTrace();
            MessageLogger.log("okhttp==", "===" + e.getMessage());

        }
    }

}
