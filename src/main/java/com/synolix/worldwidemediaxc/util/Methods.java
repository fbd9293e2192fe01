/*
 * Static helpers for date and time text, stored settings, background services, digests, file
 * deletion and device checks. Loading the class runs the static block, which loads a native
 * library and keeps the shared preferences named by Config.BUNDLE_ID in appPreferences, so
 * OTRApp.appContext must be set before any member is touched. The date helpers parse and reformat
 * strings with patterns returned by StringDecoder.decode; some pairs share a pattern, so text one
 * helper writes can be parsed by another. ensureRecordingService ties several parts together: it
 * reads records through PlayerController, compares their dates with the current time, and starts
 * or stops RecordingServices through the service helpers. The methods near the end are further
 * names that delegate to the checks and helpers above them.
 */
package com.synolix.worldwidemediaxc.util;

import compat.ReminderConfirmListener;

import model.RecordEntry;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;
import android.support.v4.media.c_2;
import android.support.v4.media.e;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.p0_2;

import net.ResponseDecoder;

import com.boxbr.orplayer731S8TD.R;
import com.google.gson.Gson;
import com.synolix.worldwidemediaxc.services.RecordingServices;

import app.overlay.DialogDismissListener2;
import helpers.RecordListType;

import settings.SettingsStore;

import locator.ServiceLocator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import strings.decoder.StringDecoder;

import data.PlayerController;

public class Methods {
    /**
     * Filled once by the static block and read by convertToLocalTimeZone; the other preference
     * helpers open the same preferences file again through their Context argument.
     */
    public static SharedPreferences appPreferences;

    static {
        // Runs once, on first use of the class; if the library cannot be loaded, the error escapes
        // class initialization and the class stays unusable for the rest of the process.
        System.loadLibrary(StringDecoder.decode("ScKit-63f027075f927ccc973783c93e3e5584", "ScKit-88eb484591d9bf3f"));
        new SimpleDateFormat(StringDecoder.decode("ScKit-07ea197a014dc7f28ae1d7b8e6b922d6401afe515486b98d5719dcbba844f413", "ScKit-88eb484591d9bf3f"));
        // Mode 0 is Context.MODE_PRIVATE. OTRApp.appContext must already be non-null here, because
        // a failure in this block also leaves the whole class unusable.
        appPreferences = OTRApp.appContext.getSharedPreferences(Config.BUNDLE_ID, 0);
    }

    /**
     * Encodes the UTF-8 bytes of str. NO_WRAP keeps the output on one line with no trailing
     * newline; decodeBase64 can read it back because the DEFAULT flag accepts both forms.
     */
    public static String encodeBase64(String str) {
        return android.util.Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /**
     * The hours and minutes parts come from integer division, which already truncates for
     * non-negative input, so Math.floor changes nothing. For 3725 seconds the hours part is 1 and
     * the minutes part is 2, and they are joined by two decoded strings. Hours are not capped at
     * 24.
     */
    public static String formatDuration(int seconds) {
        int floor = (seconds % 3600) % 60;
        StringBuilder s = new StringBuilder().append((int) Math.floor((seconds % 3600) / 60));
        return ((int) Math.floor(seconds / 3600)) + StringDecoder.decode("ScKit-ba86e82f1dd63943f80806e4adea2a15", "ScKit-88eb484591d9bf3f") + s + StringDecoder.decode("ScKit-c9ccf3557df94723d1ece15b38723244", "ScKit-88eb484591d9bf3f");
    }

    /**
     * Reads the label of the package named by Config.BUNDLE_ID, which is not necessarily the
     * caller's own package. If that package is not installed, the label stays empty and only an
     * empty str matches; a null str returns false.
     */
    public static boolean isAppLabel(Context context, String str) {
        String charSequence = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            charSequence = packageManager.getApplicationLabel(packageManager.getApplicationInfo(Config.BUNDLE_ID, 0)).toString();
        } catch (PackageManager.NameNotFoundException ignored){}
        if (charSequence.equals(str)) {
            return true;
        }
        return false;
    }

    public static String getCurrentDate() {
        // A new formatter is built on each call, so concurrent callers never share a
        // SimpleDateFormat, which is not thread-safe. It uses the device's default time zone and
        // locale.
        return new SimpleDateFormat(StringDecoder.decode("ScKit-9a14be7f8e8e1c4a113e6845c7c06f14", "ScKit-88eb484591d9bf3f")).format(new Date());
    }

    public static String getFormattedNow() {
        return e.b(new SimpleDateFormat(StringDecoder.decode("ScKit-0c7efbb4972b1bc12d154d5529ac47e8", "ScKit-88eb484591d9bf3f")).format(new Date()), StringDecoder.decode("ScKit-bdff19d2fbb5749f134394e5a19aa0b7", "ScKit-88eb484591d9bf3f"));
    }

    public static String getCurrentDateTime() {
        // Uses the same decoded pattern as compareDatesWithPattern, so ensureRecordingService can
        // pass this text straight into that comparison.
        return new SimpleDateFormat(StringDecoder.decode("ScKit-90581aae52418b853d151256ffb02552fe34b248be9ea153cbc41b366883f098", "ScKit-88eb484591d9bf3f")).format(new Date());
    }

    /**
     * Both strings must parse with the same pattern that getCurrentDateTime writes. If either one
     * fails to parse, its Date stays null, and the first comparison then throws a
     * NullPointerException instead of returning.
     */
    public static String compareDatesWithPattern(String str, String str2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-90581aae52418b853d151256ffb02552fe34b248be9ea153cbc41b366883f098", "ScKit-88eb484591d9bf3f"));
        Date date = null;
        Date parse = null;
        try {
            date = simpleDateFormat.parse(str);
            parse = simpleDateFormat.parse(str2);
        } catch (ParseException ignored) {
        }
        // The first decoded result means str is later than str2; the next branch covers the
        // earlier case. Each result is a decoded marker, and callers compare against these values.
        if (date.after(parse)) {
            return StringDecoder.decode("ScKit-9749cd677dcb94cc66bb7708575448b2", "ScKit-555ac45b88816666");
        }
        if (date.before(parse)) {
            return StringDecoder.decode("ScKit-a51b89765eb5496217e9480cc7a5033b", "ScKit-555ac45b88816666");
        }
        if (date == parse) {
            return StringDecoder.decode("ScKit-ddab87fed3512fd24187a0b8c0c76ea2", "ScKit-555ac45b88816666");
        }
        return StringDecoder.decode("ScKit-ea39806c38a74c3955f9a1aecbab935c", "ScKit-555ac45b88816666");
    }

    public static String getLogoSizeKb() {
        // Decodes the logo resource, compresses it again as PNG and reports the byte count in
        // whole KiB. PNG is lossless, so the quality argument of 100 has no effect. For example,
        // 5000 bytes gives 5000 / 1024 = "4", and anything under 1024 bytes gives "0".
        Bitmap decodeResource = BitmapFactory.decodeResource(OTRApp.appContext.getResources(), R.drawable.logo);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        decodeResource.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return String.valueOf(byteArrayOutputStream.toByteArray().length / 1024);
    }

    public static ArrayList loadSavedList(Context context) {
        // Returns an empty list when the key is missing or the stored text is empty. Otherwise
        // Gson parses the text with the element type that RecordListType supplies. The contains
        // check runs before isEmpty, so a missing key never dereferences the null default.
        SharedPreferences sharedPreferences = context.getSharedPreferences(Config.BUNDLE_ID, 0);
        ArrayList arrayList = new ArrayList();
        Gson gson = new Gson();
        String decode = StringDecoder.decode("ScKit-cab42407bed0cf3cfbcca2b48c50a2eacb1ebfb451b95da3852eeb5465b90ba5", "ScKit-555ac45b88816666");
        String string = sharedPreferences.getString(decode, null);
        return sharedPreferences.contains(decode) ? string.isEmpty() ? new ArrayList() : (ArrayList) gson.fromJson(string, new RecordListType().getType()) : arrayList;
    }

    /**
     * str must be a path StatFs can read. Free and total space are first computed in MiB (bytes /
     * 1048576) with integer division. For example, a block size of 4096 and 768000 free blocks
     * give 3,145,728,000 bytes, which is 3000 MiB.
     */
    public static String getStorageInfo(String str) {
        StatFs statFs = new StatFs(str);
        String valueOf = String.valueOf((statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()) / 1048576);
        String valueOf2 = String.valueOf((statFs.getBlockSizeLong() * statFs.getBlockCountLong()) / 1048576);
        String decode = StringDecoder.decode("ScKit-aa00c5139a98d8b481925d10ad9d7d23", "ScKit-555ac45b88816666");
        String str2 = valueOf + decode;
        String str3 = valueOf2 + decode;
        // Only values strictly above 1024 switch to the larger unit, again by integer division:
        // 3000 becomes 2 with the second decoded suffix, while exactly 1024 keeps the first
        // suffix.
        if (Long.parseLong(valueOf) > 1024) {
            str2 = (Long.parseLong(valueOf) / 1024) + StringDecoder.decode("ScKit-f62331edd9ac6109409bd2103128859d", "ScKit-555ac45b88816666");
        }
        if (Long.parseLong(valueOf2) > 1024) {
            str3 = (Long.parseLong(valueOf2) / 1024) + StringDecoder.decode("ScKit-f62331edd9ac6109409bd2103128859d", "ScKit-555ac45b88816666");
        }
        // The result is a decoded prefix, then the total, then a decoded separator, then the free
        // space.
        return StringDecoder.decode("ScKit-53a8b6c8ce898e99269dd22592fb03be", "ScKit-555ac45b88816666") + str3 + StringDecoder.decode("ScKit-8349525cc18e54100572d0000c878556", "ScKit-555ac45b88816666") + str2;
    }

    public static boolean isPermissionGranted(Context context) {
        // Returns true without asking the system on API levels below 23 and when context is null.
        // Otherwise the answer is whether ReminderConfirmListener.checkSelfPermission returns 0
        // for the decoded permission name.
        return Build.VERSION.SDK_INT < 23 || context == null || ReminderConfirmListener.checkSelfPermission(context, StringDecoder.decode("ScKit-0174f83614083b0a17c1906967da61a350e7085b06df3a5c939670eb0325bcce5c8a7373d862fc0eb99f1161282bd1cb", "ScKit-555ac45b88816666")) == 0;
    }

    public static boolean isDataFileExists() {
        // The decoded suffix is joined to the files directory by plain string concatenation, so no
        // separator is added between the two.
        return new File(OTRApp.appContext.getFilesDir() + StringDecoder.decode("ScKit-0983520eeb5217f6f4eed6e5f497b064", "ScKit-555ac45b88816666")).exists();
    }

    public static boolean isNetworkAvailable(Context context) {
        Log.d(StringDecoder.decode("ScKit-cbf486c36d8645a2350d4711d72cb4ed", "ScKit-555ac45b88816666"), StringDecoder.decode("ScKit-282e6606a11cd4e5825de649b832b7da2266781441b5c0462bc22a94270e85f01c14d0945e2c59d379a32f0bffb978eb", "ScKit-555ac45b88816666"));
        // ResponseDecoder.isOnline() is tried first. Only when it returns false does the method
        // scan the ConnectivityManager networks.
        if (ResponseDecoder.isOnline()) {
            Log.d(StringDecoder.decode("ScKit-cbf486c36d8645a2350d4711d72cb4ed", "ScKit-555ac45b88816666"), StringDecoder.decode("ScKit-bc86751fab8087e91f5174588e9ca27c9eafc353dfc3c156b07a3a982180182e1a4fb922ca00a6e19b59b0b6328f4e47", "ScKit-555ac45b88816666"));
            return true;
        }
        // getAllNetworkInfo lists every network the platform knows about; the method returns true
        // at the first one reporting isConnected, and false when none does.
        for (NetworkInfo isConnected : ((ConnectivityManager) context.getSystemService(StringDecoder.decode("ScKit-dfa053d583f7dcbdc432c7582d3da3c7", "ScKit-555ac45b88816666"))).getAllNetworkInfo()) {
            if (isConnected.isConnected()) {
                Log.d(StringDecoder.decode("ScKit-cbf486c36d8645a2350d4711d72cb4ed", "ScKit-555ac45b88816666"), StringDecoder.decode("ScKit-7f7b0f141fdf690539a00aa95dcb41beed74a239f30c3048237829da66c5eb57425bff2ae8eaf29b3ae1916ff4b2ca0d", "ScKit-555ac45b88816666"));
                return true;
            }
        }
        return false;
    }

    public static boolean isFlagStored(Context context) {
        // contains is checked first, so getString's null default is never dereferenced. The result
        // is true only when the stored string equals the decoded value exactly.
        SharedPreferences sharedPreferences = context.getSharedPreferences(Config.BUNDLE_ID, 0);
        String decode = StringDecoder.decode("ScKit-40f70ca4f537bcbc6d932209b61a75a1", "ScKit-555ac45b88816666");
        return sharedPreferences.contains(decode) && sharedPreferences.getString(decode, null).equals(StringDecoder.decode("ScKit-1794e8ba7ccf3dd58187c750319156ea", "ScKit-555ac45b88816666"));
    }

    public static boolean isServiceRunning(Context context, Class<?> cls) {
        // Integer.MAX_VALUE asks for every entry the platform will report, and the match is by
        // fully qualified class name. Since API 26, getRunningServices reports only the caller's
        // own services, which still covers services of this app.
        for (ActivityManager.RunningServiceInfo next : ((ActivityManager) context.getSystemService(StringDecoder.decode("ScKit-daaefc6c7373925ccffb2fd76257dc47", "ScKit-555ac45b88816666"))).getRunningServices(Integer.MAX_VALUE)) {
            Log.d(StringDecoder.decode("ScKit-b4902cd5263406e11db3b09fa4554775", "ScKit-dd34876cd9c88147"), String.format(StringDecoder.decode("ScKit-8604537f518969d5085f6b746fc34e6f", "ScKit-555ac45b88816666"), new Object[]{next.service.getClassName()}));
            if (next.service.getClassName().equals(cls.getName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSpecialDeviceModel(Context context) {
        // Returns true only when the UiModeManager reports a current mode type of 4. Several alias
        // methods near the end of the class delegate here.
        return ((UiModeManager) context.getSystemService(StringDecoder.decode("ScKit-a128886176061b72c3318bd5281e33fd", "ScKit-dd34876cd9c88147"))).getCurrentModeType() == 4;
    }

    public static void saveList(ArrayList arrayList, Context context) {
        // Gson serializes the whole list to one JSON string. apply() writes it to disk in the
        // background, so the call returns before the write finishes.
        SharedPreferences.Editor edit = context.getSharedPreferences(Config.BUNDLE_ID, 0).edit();
        String json = new Gson().toJson(arrayList);
        edit.putString(StringDecoder.decode("ScKit-03818aac7dc7f2f2a52e269add25eca5305438540ce76451b93fc3937f619553", "ScKit-dd34876cd9c88147"), json);
        edit.apply();
    }

    public static void startServiceIfNotRunning(Context context, Class<?> cls) {
        // Starts the service with a plain startService intent, and only when isServiceRunning
        // finds no entry with the class's name.
        if (!isServiceRunning(context, cls)) {
            context.startService(new Intent(context, cls));
        }
    }

    public static void ensureRecordingService(Context context) {
        // The whole check is skipped when the SettingsStore flag read through ServiceLocator is
        // true; a missing flag counts as false.
        if (!((SettingsStore) ServiceLocator.get()).getBoolean(StringDecoder.decode("ScKit-ceaa0041d82f09c4476d86dcaa9450a25962abd9f31d94f63a78c83dac08b367", "ScKit-dd34876cd9c88147"), false)) {
            PlayerController playerController = new PlayerController(context);
            boolean found = false;
            new ArrayList().clear();
            // Loads the records for one decoded selector. The loop then looks for the first record
            // that makes the service needed and stops there.
            ArrayList<RecordEntry> records = playerController.getRecords(StringDecoder.decode("ScKit-f44469332f89cc13147f2c0c75edf41e", "ScKit-dd34876cd9c88147"));
            int index = 0;
            while (true) {
                if (index >= records.size()) {
                    break;
                } else if (getCurrentDateTime().equals(records.get(index).date)) {
                    found = true;
                    break;
                } else if (compareDatesWithPattern(getCurrentDateTime(), records.get(index).date).equals(StringDecoder.decode("ScKit-ea44b0190f095b167e60553fe011f1ab", "ScKit-dd34876cd9c88147"))) {
                    found = true;
                    break;
                } else {
                    index++;
                }
            }
            // The controller is closed before the service is touched, on both outcomes of the
            // scan.
            playerController.close();
            if (found) {
                if (!isServiceRunning(context, RecordingServices.class)) {
                    startServiceIfNotRunning(context, RecordingServices.class);
                }
            } else {
                // An empty record list, or one with no matching record, stops RecordingServices if
                // it is running.
                stopServiceIfRunning(context, RecordingServices.class);
            }
        }
    }

    public static void stopServiceIfRunning(Context context, Class<?> cls) {
        // Sends stopService only when the service appears in the running list, so a service that
        // is not running is left alone.
        if (isServiceRunning(context, cls)) {
            context.stopService(new Intent(context, cls));
        }
    }

    /**
     * str must parse with the first decoded pattern; the result is the same instant rewritten with
     * the second pattern, both in the default time zone.
     */
    public static String convertDateFormat(String str) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-46907ee527e8f88f777d4d99ee1e7111c7e31c3aaa0c1a627411409ae0e2261f", "ScKit-dd34876cd9c88147"));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-5173547206d418931067df1e9ce2538204575b627098f2b78cfbda205f96f21e", "ScKit-dd34876cd9c88147"));
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException ignored) {
            date = null;
        }
        return simpleDateFormat2.format(date);
    }

    public static String formatSeconds(int seconds) {
        // Unlike formatDuration, this keeps seconds. For 3725 it passes 1, 2 and 5 to the decoded
        // format string, and 90000 passes 25, 0 and 0 because hours are not wrapped at 24.
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        Object[] objArr = {Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs)};
        return String.format(StringDecoder.decode("ScKit-900efc9b61a4294bfa153a1c396e0848", "ScKit-dd34876cd9c88147"), objArr);
    }

    /**
     * Returns one of three decoded markers, for later, earlier, or neither. Both inputs must parse
     * with the decoded pattern; a null Date from a failed parse makes after() throw.
     */
    public static String compareDateStrings(String str, String str2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-9e63fa7f5b3d34b3f2c5a3adebf34dfd", "ScKit-dd34876cd9c88147"));
        Date date = null;
        Date parse = null;
        try {
            date = simpleDateFormat.parse(str);
            parse = simpleDateFormat.parse(str2);
        } catch (ParseException ignored) {
        }
        if (date.after(parse)) {
            return StringDecoder.decode("ScKit-2640f46d6411da9c4e85f2218ad86c34", "ScKit-dd34876cd9c88147");
        }
        if (date.before(parse)) {
            return StringDecoder.decode("ScKit-ea44b0190f095b167e60553fe011f1ab", "ScKit-dd34876cd9c88147");
        }
        return StringDecoder.decode("ScKit-440eea629478615fc17dc1c4e9d7109e", "ScKit-dd34876cd9c88147");
    }

    /**
     * Same three-way result as compareDateStrings, but parsed with the caller's formatter, so its
     * pattern, time zone and leniency apply. A formatter shared between threads must not be used
     * concurrently here.
     */
    public static String compareDateStringsWithFormat(String str, String str2, SimpleDateFormat simpleDateFormat) {
        Date date = null;
        Date parse = null;
        try {
            date = simpleDateFormat.parse(str);
            parse = simpleDateFormat.parse(str2);
        } catch (ParseException ignored) {
        }
        if (date.after(parse)) {
            return StringDecoder.decode("ScKit-2640f46d6411da9c4e85f2218ad86c34", "ScKit-dd34876cd9c88147");
        }
        if (date.before(parse)) {
            return StringDecoder.decode("ScKit-ea44b0190f095b167e60553fe011f1ab", "ScKit-dd34876cd9c88147");
        }
        return StringDecoder.decode("ScKit-440eea629478615fc17dc1c4e9d7109e", "ScKit-dd34876cd9c88147");
    }

    /**
     * str is cut at a decoded separator. split[0] is the date part, and the whole str must also
     * parse with the first decoded pattern.
     */
    public static String adjustTimeByOffset(String str) {
        long remainder;
        String decode = StringDecoder.decode("ScKit-1eb65a633733b34809eb3d2e847bde8804575b627098f2b78cfbda205f96f21e", "ScKit-dd34876cd9c88147");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode);
        // The current time of day is formatted so it can be attached to the date part from str,
        // giving the same day at the current time.
        String format = new SimpleDateFormat(StringDecoder.decode("ScKit-4b9abba8a1e4482ae1179fd8c03704be", "ScKit-dd34876cd9c88147"), Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
        String decode2 = StringDecoder.decode("ScKit-5ed53516dbf2d2e4471cfd0385d39292", "ScKit-dd34876cd9c88147");
        String[] split = str.split(decode2);
        Date date = new Date();
        Date date2 = new Date();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-9e63fa7f5b3d34b3f2c5a3adebf34dfd", "ScKit-dd34876cd9c88147"));
        int hours = 0;
        try {
            date = simpleDateFormat.parse(str);
            date2 = simpleDateFormat.parse(split[0] + decode2 + format);
            // The difference is the time of day in str minus the current time of day. For example,
            // 2 h 30 min gives hours 2 and a remainder of 30 minutes; a negative difference gives
            // negative parts, because Java's % keeps the sign.
            long time = date.getTime() - date2.getTime();
            hours = (int) time / 3600000;
            remainder = time % 3600000;
        } catch (ParseException ignored) {
            remainder = 0;
        }
        int minutes = (int) remainder / 60000;
        String str2 = "";
        try {
            Date parse = simpleDateFormat2.parse(split[0]);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            // Field 11 is Calendar.HOUR_OF_DAY and field 12 is Calendar.MINUTE. Negative amounts
            // move the date backward, and Calendar carries any overflow across day boundaries.
            instance.add(11, hours);
            instance.add(12, minutes);
            str2 = simpleDateFormat2.format(instance.getTime());
        } catch (ParseException ignored) {
        }
        // Returns an empty string when the date part does not parse with the second pattern.
        return str2;
    }

    public static String convertToLocalTimeZone(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-47261ba3e6403ed694741575846e62f69f55bde7a1230cb17e42d3b0dd7f80c5", "ScKit-05ece208ad7675d6"));
        // The input is read in the time zone whose ID is stored under a decoded preference key.
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(appPreferences.getString(StringDecoder.decode("ScKit-8dbc89baab2b3d084a2c4a861021aee0", "ScKit-05ece208ad7675d6"), null)));
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException ignored) {
        }
        // The text is written back out with the same pattern in the device's default zone. For
        // example, with a stored zone of UTC+2 and a device at UTC, an input showing 10:00 comes
        // out showing 08:00.
        TimeZone timeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-47261ba3e6403ed694741575846e62f69f55bde7a1230cb17e42d3b0dd7f80c5", "ScKit-05ece208ad7675d6"));
        simpleDateFormat2.setTimeZone(timeZone);
        return simpleDateFormat2.format(date);
    }

    public static String encryptionSHA1(byte[] bArr) {
        // The decoded string is used twice: to pad single-digit hex bytes and as the whole result
        // when the digest algorithm is unavailable.
        String decode = StringDecoder.decode("ScKit-94c48b47850fb67a4451815c0289f909", "ScKit-05ece208ad7675d6");
        StringBuffer stringBuffer = new StringBuffer();
        try {
            // The algorithm name is decoded. reset() clears any earlier state before the whole
            // array is hashed in a single update.
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode("ScKit-3b107673278ca7ed04cca177050d9cf4", "ScKit-05ece208ad7675d6"));
            instance.reset();
            instance.update(bArr);
            byte[] digest = instance.digest();
            for (int index = 0; index < digest.length; index++) {
                // & 255 turns the signed byte into 0 to 255. For example, byte 0x0A gives "a",
                // which is one character long, so the padding string goes in front of it.
                if (Integer.toHexString(digest[index] & 255).length() == 1) {
                    stringBuffer.append(decode);
                    stringBuffer.append(Integer.toHexString(digest[index] & 255));
                } else {
                    stringBuffer.append(Integer.toHexString(digest[index] & 255));
                }
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException ignored) {
            return decode;
        }
    }

    public static String generateRandomString(int length) {
        // Each position draws independently from the decoded alphabet, so characters can repeat. A
        // length of 0 or less returns an empty string.
        char[] charArray = StringDecoder.decode("ScKit-7ba409a871639a7929b94d5f12b6b73d3c9326c4e3b982638995a92b50de8d4769e01f8714cac26c4fbdc437202e94bb", "ScKit-05ece208ad7675d6").toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int index = 0; index < length; index++) {
            sb.append(charArray[random.nextInt(charArray.length)]);
        }
        return sb.toString();
    }

    public static String getStoredKeyHint(Context context) {
        // A value must be stored under this key, and it must not be empty: a missing key gives
        // null and an empty value has no character at index 0.
        String string = context.getSharedPreferences(Config.BUNDLE_ID, 0).getString(StringDecoder.decode("ScKit-e45dbc5ac10af6497b94f5578565b3810ea6f262a0eee04ca85453cb972203ea", "ScKit-05ece208ad7675d6"), null);
        char charAt = string.charAt(0);
        char charAt2 = string.charAt(string.length() - 1);
        String valueOf = String.valueOf((int) charAt);
        Log.d(StringDecoder.decode("ScKit-ea1a51664d99e597ce3ad10ede6c8a4b", "ScKit-05ece208ad7675d6"), StringDecoder.decode("ScKit-1306952dad1c3799b50c62f67d6662e38d05b3a46e4317962a8c2586b5054d42", "ScKit-05ece208ad7675d6") + string);
        // Joins the decimal code of the first character with that of the last. For example, "abc"
        // gives "97" + "99" = "9799", and a single "a" gives "9797".
        return valueOf + (int) charAt2;
    }

    public static String gsigf() {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES. The hex digest of the first signature of
            // the Config.BUNDLE_ID package is upper-cased; any exception returns the same decoded
            // string that encryptionSHA1 uses for padding.
            return getSHA1(OTRApp.appContext.getPackageManager().getPackageInfo(Config.BUNDLE_ID, 64).signatures[0]).toUpperCase();
        } catch (Exception ignored) {
            return StringDecoder.decode("ScKit-94c48b47850fb67a4451815c0289f909", "ScKit-05ece208ad7675d6");
        }
    }

    private static String getSHA1(Signature signature) {
        // Hashes the raw signature bytes with encryptionSHA1.
        return encryptionSHA1(signature.toByteArray());
    }

    public static String hashMd5(String str) {
        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android. The
            // algorithm name is decoded, and the method returns null when that algorithm is
            // unavailable.
            byte[] digest = MessageDigest.getInstance(StringDecoder.decode("ScKit-674a5946130de5ac49c4e744002779d6", "ScKit-05ece208ad7675d6")).digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // OR-ing with 256 forces a three-digit hex value from 100 to 1ff, and substring(1,
                // 3) keeps the last two digits. For example, 0x0A becomes "10a", which yields
                // "0a", so every byte gives exactly two characters.
                stringBuffer.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException ignored) {
            return null;
        }
    }

    public static int minutesBetween(Date date, Date date2) {
        try {
            // The decoded pattern is used only to parse the two decoded reference times in the
            // negative case.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-affeca164af89b0975884f3a3e391654", "ScKit-05ece208ad7675d6"));
            long time = date2.getTime() - date.getTime();
            // Negative span: measure through the two fixed reference times instead
            if (time < 0) {
                time = (simpleDateFormat.parse(StringDecoder.decode("ScKit-862b7943fdb239c23c93f33a19d12188", "ScKit-05ece208ad7675d6")).getTime() - date.getTime()) + (date2.getTime() - simpleDateFormat.parse(StringDecoder.decode("ScKit-4718487ae5c4221e8140d77ce6d1fc9c", "ScKit-05ece208ad7675d6")).getTime());
            }
            // Whole days are dropped, so only the part of the span beyond full days counts. For
            // example, 26 h 15 min leaves 2 h 15 min, and the method returns 2 * 60 + 15 = 135.
            long remainder = time - (int) (time / 86400000L) * 86400000;
            int hours = (int) (remainder / 3600000L);
            int minutes = (int) (remainder - 3600000 * hours) / 60000;
            return hours * 60 + minutes;
        } catch (ParseException ignored) {
            return 0;
        }
    }

    /**
     * Same span rule as minutesBetween, but the reference times are parsed with the caller's
     * formatter, and whole days are kept. A ParseException can only occur in the negative-span
     * branch and returns 0.
     */
    public static int totalMinutesBetween(Date date, Date date2, SimpleDateFormat simpleDateFormat) {
        int days;
        int hours;
        int minutes;
        try {
            long time = date2.getTime() - date.getTime();
            if (time < 0) {
                time = (simpleDateFormat.parse(StringDecoder.decode("ScKit-862b7943fdb239c23c93f33a19d12188", "ScKit-05ece208ad7675d6")).getTime() - date.getTime()) + (date2.getTime() - simpleDateFormat.parse(StringDecoder.decode("ScKit-4718487ae5c4221e8140d77ce6d1fc9c", "ScKit-05ece208ad7675d6")).getTime());
            }
            days = (int) (time / 86400000L);
            long remainder = time - 86400000 * days;
            hours = (int) (remainder / 3600000L);
            minutes = (int) (remainder - 3600000 * hours) / 60000;
            Log.i(StringDecoder.decode("ScKit-ea1a51664d99e597ce3ad10ede6c8a4b", "ScKit-05ece208ad7675d6"), StringDecoder.decode("ScKit-0dbfdb971ee3eedd9ff5d36c12521da8", "ScKit-dc07522773518c95") + days + StringDecoder.decode("ScKit-a46434fce08792368930c743a95a6faa", "ScKit-dc07522773518c95") + hours + StringDecoder.decode("ScKit-b323afef0a6a45b52eacf2a4b81d37c9", "ScKit-dc07522773518c95") + minutes);
        } catch (ParseException ignored) {
            return 0;
        }
        // For example, 26 h 15 min gives days 1, hours 2 and minutes 15, so the result is 1440 +
        // 120 + 15 = 1575.
        return (days * 24 * 60) + (hours * 60) + minutes;
    }

    public static int hoursBetween(Date date, Date date2) {
        // There is no negative-span rewrite here. For example, 26 h 15 min gives 26, and minus 90
        // minutes gives days 0 and hours -1, because division truncates toward zero.
        long time = date2.getTime() - date.getTime();
        long days = time / 86400000;
        long remainder = time % 86400000;
        long hours = remainder / 3600000;
        long minutes = (remainder % 3600000) / 60000;
        long secs = ((remainder % 3600000) % 60000) / 1000;
        return (int) ((days * 24) + hours);
    }

    public static void showSingleButtonDialog(String str, Context context) {
        // The layout is inflated without a parent; the dialog is created but not yet shown, so the
        // title and button can be set first.
        View inflate = LayoutInflater.from(context).inflate(R.layout.xcip_dialog_single_btn, null);
        AlertDialog create = new AlertDialog.Builder(context).create();
        ((TextView) p0_2.d(create.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-f0c402a2cf1eba0ddf3f217a2a5ad4d4", "ScKit-dc07522773518c95"))), create, inflate, R.id.txt_title_xd)).setText(str);
        Button button = (Button) inflate.findViewById(R.id.button_yes);
        button.setText(StringDecoder.decode("ScKit-838d47ebec4ce1acf4fdd728998fb64a", "ScKit-dc07522773518c95"));
        // The listener receives the dialog instance that the button belongs to.
        button.setOnClickListener(new DialogDismissListener2(create));
        create.show();
    }

    public static void storeTimeDifference(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Config.BUNDLE_ID, 0);
        // The branch is chosen by comparing a SettingsStore string with a decoded default; a
        // missing setting also returns that default, so it takes the same branch.
        boolean equals = ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-9f7c9ad1212ab983065c7e1e1d8190f8", "ScKit-dc07522773518c95"), StringDecoder.decode("ScKit-bd741b4efe86616e0437821324225ef8", "ScKit-dc07522773518c95")).equals(StringDecoder.decode("ScKit-bd741b4efe86616e0437821324225ef8", "ScKit-dc07522773518c95"));
        String decode = StringDecoder.decode("ScKit-cfad89d0e5b4c677051d3298067d8a9a", "ScKit-dc07522773518c95");
        String decode2 = StringDecoder.decode("ScKit-73b549f59006e3d8b569e28f9ece6567", "ScKit-dc07522773518c95");
        if (equals) {
            int offsetHours = 0;
            int offsetMinutes = 0;
            // Reads a time zone ID from preferences. Any ID TimeZone does not recognize is treated
            // as GMT.
            String string = sharedPreferences.getString(StringDecoder.decode("ScKit-611fd1acee4cc8d781e197e1f62388e6", "ScKit-dc07522773518c95"), null);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-1fc710a87a0834ddec973e9830962473c756f0c9467794c87a6d735ce904729f", "ScKit-dc07522773518c95"));
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            Date date = new Date();
            String format = simpleDateFormat.format(date);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-1fc710a87a0834ddec973e9830962473c756f0c9467794c87a6d735ce904729f", "ScKit-dc07522773518c95"));
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone(string));
            String format2 = simpleDateFormat2.format(date);
            try {
                Date parse = simpleDateFormat.parse(format);
                // The same wall-clock text is parsed in both zones, so the difference equals the
                // device zone's offset minus the stored zone's offset. For a device at UTC+2 and a
                // stored UTC zone, this gives +2 hours. format2 is used only in the log lines.
                long time = simpleDateFormat2.parse(format).getTime() - parse.getTime();
                offsetHours = (int) time / 3600000;
                // Fractional offsets split into hours and minutes with the same sign: +5:30 gives
                // 5 and 30, while -3:30 gives -3 and -30.
                offsetMinutes = (int) (time % 3600000) / 60000;
            } catch (ParseException ignored) {
            }
            Log.d(StringDecoder.decode("ScKit-b7895c8a6d049f6b3605d8dd09a65874", "ScKit-dc07522773518c95"), StringDecoder.decode("ScKit-447b069f70247aab66144562547961395ab1df97eb11cdac45acb209567caaa7b3c89df9087fd779753736b44d233013", "ScKit-dc07522773518c95") + format + StringDecoder.decode("ScKit-929cad4bf9f8a8b3c664741ab5e8be6a604715f4cace636b4f911da1d85d0eb9", "ScKit-dc07522773518c95") + format2);
            Log.d(StringDecoder.decode("ScKit-b7895c8a6d049f6b3605d8dd09a65874", "ScKit-dc07522773518c95"), StringDecoder.decode("ScKit-447b069f70247aab661445625479613913b07a0d43a6ea9b367967c77ee1326a", "ScKit-dc07522773518c95") + string);
            StringBuilder sb = new StringBuilder();
            String decode3 = StringDecoder.decode("ScKit-447b069f70247aab6614456254796139dedd760e0dcbad104f7d787f0aebbfa49d6e4ece265b9ab54f141de69a9a129c", "ScKit-dc07522773518c95");
            sb.append(decode3);
            sb.append(offsetHours);
            Log.d(StringDecoder.decode("ScKit-b7895c8a6d049f6b3605d8dd09a65874", "ScKit-dc07522773518c95"), sb.toString());
            Log.d(StringDecoder.decode("ScKit-b7895c8a6d049f6b3605d8dd09a65874", "ScKit-dc07522773518c95"), StringDecoder.decode("ScKit-447b069f70247aab661445625479613922f85070da5328023a4b1d103587751f3833b00a41913008f71a1bfaa2bd0690", "ScKit-dc07522773518c95") + offsetMinutes);
            // Once the hours key exists, the values are overwritten only when str equals the
            // decoded value; any other str leaves them unchanged.
            if (sharedPreferences.contains(decode2)) {
                if (str.equals(StringDecoder.decode("ScKit-1d214956768bc7bc56035cba58951b39", "ScKit-daa29d436d0e0394"))) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString(decode2, String.valueOf(offsetHours));
                    edit.putString(decode, String.valueOf(offsetMinutes));
                    edit.apply();
                    // commit() after apply() blocks until the values are written to disk, so
                    // readers see them as soon as the method returns.
                    edit.commit();
                    return;
                }
                return;
            }
            SharedPreferences.Editor edit2 = sharedPreferences.edit();
            edit2.putString(decode2, String.valueOf(offsetHours));
            edit2.putString(decode, String.valueOf(offsetMinutes));
            edit2.apply();
            edit2.commit();
            return;
        }
        // When the setting does not match its default, both keys are set to the same decoded value
        // instead of computed offsets.
        SharedPreferences.Editor edit3 = sharedPreferences.edit();
        String decode4 = StringDecoder.decode("ScKit-d2cfde805068dfe7fe9e971c0e53218d", "ScKit-daa29d436d0e0394");
        edit3.putString(decode2, decode4);
        edit3.putString(decode, decode4);
        edit3.apply();
        edit3.commit();
    }

    public static String[] splitTimeRange(String str, int extraHours) {
        String decode = StringDecoder.decode("ScKit-d2cb8a2cf43537113fbef363b471842f99e1d24e325bc28016b21c1e3b31caf9", "ScKit-daa29d436d0e0394");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode);
        new SimpleDateFormat(StringDecoder.decode("ScKit-7121a359dd8a12668e8c4925e29a2542", "ScKit-daa29d436d0e0394"), Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
        String decode2 = StringDecoder.decode("ScKit-73a31b63e0a036b8f502c7e7f88a1ca1", "ScKit-daa29d436d0e0394");
        // split and split2 hold the same pieces. str needs at least two parts, or split[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] split = str.split(decode2);
        String format = simpleDateFormat.format(new Date());
        String[] split2 = str.split(decode2);
        Date date = new Date();
        Date date2 = new Date();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-fd2eca8d7b47507cde2ebbb709663cb8", "ScKit-daa29d436d0e0394"));
        int hours = 0;
        int minutes;
        try {
            date = simpleDateFormat.parse(format);
            // Rebuilds the first two parts into one string; the current time minus that moment
            // gives the shift in hours and minutes.
            date2 = simpleDateFormat.parse(split2[0] + decode2 + split[1]);
            long time = date.getTime() - date2.getTime();
            hours = (int) time / 3600000;
            minutes = (int) (time % 3600000) / 60000;
        } catch (ParseException ignored) {
            minutes = 0;
        }
        String str2 = "";
        // Both results start empty. If the first parse fails, both stay empty; if only the second
        // fails, the first result is kept.
        String str3 = str2;
        try {
            Date parse = simpleDateFormat2.parse(split2[0]);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            instance.add(11, hours);
            instance.add(12, minutes);
            str2 = simpleDateFormat2.format(instance.getTime());
            try {
                Date parse2 = simpleDateFormat2.parse(split2[0]);
                Calendar instance2 = Calendar.getInstance();
                instance2.setTime(parse2);
                // The second result moves by hours + extraHours but not by minutes. For example, a
                // shift of 2 h 30 min with extraHours 1 moves the first result by 2 h 30 min and
                // the second by 3 h.
                instance2.add(11, hours + extraHours);
                str3 = simpleDateFormat2.format(instance2.getTime());
            } catch (ParseException ignored) {
            }
        } catch (ParseException ignored) {
        }
        // Each array entry is built from a shifted date followed by the separator and split[1].
        return new String[]{android.support.v4.media.d_2.c(str2, decode2).append(split[1]).toString(),
                android.support.v4.media.d_2.c(str3, decode2).append(split[1]).toString()};
    }

    public static String parseToDateString(String str) {
        Date date;
        // Shares its input pattern with parseToTimeString; the two differ only in the output
        // pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-187de7bf370c11ff06c1530bf1415635db1ac8798f814903d8808723c307d0ff", "ScKit-daa29d436d0e0394"));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-5622a3ffc706ed5d79792647eb66a3bc", "ScKit-daa29d436d0e0394"));
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException ignored) {
            date = null;
        }
        return simpleDateFormat2.format(date);
    }

    public static String parseToTimeString(String str) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-187de7bf370c11ff06c1530bf1415635db1ac8798f814903d8808723c307d0ff", "ScKit-daa29d436d0e0394"));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-d7e4a68d83b304bef624f9dea309cbf7", "ScKit-daa29d436d0e0394"));
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException ignored) {
            date = null;
        }
        return simpleDateFormat2.format(date);
    }

    public static String parseToDateTime(String str) {
        String str2 = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-fd2eca8d7b47507cde2ebbb709663cb8", "ScKit-daa29d436d0e0394"));
        try {
            // Uses the same input pattern as splitTimeRange's second formatter. A parse failure
            // returns an empty string instead of throwing.
            str2 = new SimpleDateFormat(StringDecoder.decode("ScKit-bdc5c03d005efd6d1bd9acd86f2f34e5", "ScKit-daa29d436d0e0394")).format(simpleDateFormat.parse(str));
            return str2;
        } catch (ParseException ignored) {
            return str2;
        }
    }

    public static String reformatDateWithPattern(Context context, String str, String str2) {
        String str3 = "";
        context.getSharedPreferences(Config.BUNDLE_ID, 0);
        // str2 is a caller-supplied SimpleDateFormat pattern; an invalid pattern makes this
        // constructor throw IllegalArgumentException before any parsing. A parse failure returns
        // an empty string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str2);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-db743fadbd4d138a38c53692f937a3e0", "ScKit-daa29d436d0e0394"));
        try {
            str3 = simpleDateFormat2.format(simpleDateFormat.parse(str));
            return str3;
        } catch (ParseException ignored) {
            return str3;
        }
    }

    public static String reformatDateShort(String str) {
        Date date;
        // Its input pattern is the output pattern of reformatDateLong, so text from that method
        // can be passed in here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-12ec09f8b1eb2b835d74440ed6313bad", "ScKit-9edb2cfd0b821bd1"));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-3839d8b0ab3a9ec84e39aa59e14e7c03", "ScKit-9edb2cfd0b821bd1"));
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException ignored) {
            date = null;
        }
        return simpleDateFormat2.format(date);
    }

    public static String reformatDateLong(String str) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-5b1b7b63f42037e94ae37b5cd0ccb347f1d7e51ee59a51664b4afeb69fcb5762", "ScKit-9edb2cfd0b821bd1"));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-12ec09f8b1eb2b835d74440ed6313bad", "ScKit-9edb2cfd0b821bd1"));
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException ignored) {
            date = null;
        }
        return simpleDateFormat2.format(date);
    }

    public static String reformatDateCompact(String str) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-12ec09f8b1eb2b835d74440ed6313bad", "ScKit-9edb2cfd0b821bd1"));
        // Reads the same pattern reformatDateShort reads, so both accept reformatDateLong output.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-6e91414fd827981423d8a29a48c07bc9853d5e50fc1af170fbccd0752f11e77c", "ScKit-9edb2cfd0b821bd1"));
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException ignored) {
            date = null;
        }
        return simpleDateFormat2.format(date);
    }

    public static String parseDateOrEmpty(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-4db2ef624fe8e985c4885cdbdecba160", "ScKit-9edb2cfd0b821bd1"));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(StringDecoder.decode("ScKit-94843efd43f28380e59d902695c1521d", "ScKit-9edb2cfd0b821bd1"));
        try {
            // Unlike the reformat helpers above, a parse failure here yields an empty string
            // rather than formatting a null date.
            return simpleDateFormat2.format(simpleDateFormat.parse(str));
        } catch (ParseException e) {
            return "";
        }
    }

    public static String decodeBase64(String str) {
        // DEFAULT accepts line breaks and padding, so both wrapped and NO_WRAP input decode.
        // Malformed input throws IllegalArgumentException, and the bytes become text in the
        // platform default charset.
        return new String(android.util.Base64.decode(str.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT));
    }

    public static boolean deleteRecursively(File file) {
        // Children are deleted depth-first before their directory. The first failure returns false
        // at once and leaves the remaining entries in place.
        if (file != null && file.isDirectory()) {
            for (String file2 : file.list()) {
                if (!deleteRecursively(new File(file, file2))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    public static void deleteLocalFile() {
        String decode = StringDecoder.decode("ScKit-bc98392d36eac9e4958c4bc12748b598", "ScKit-9edb2cfd0b821bd1");
        try {
            // The decoded suffix is concatenated directly onto the files directory path. The
            // result of delete() is not checked, and any exception is only logged.
            File file = new File(OTRApp.appContext.getFilesDir() + StringDecoder.decode("ScKit-78af060758679506781c5ccd9b02993e", "ScKit-9edb2cfd0b821bd1"));
            if (file.exists()) {
                Log.d(decode, StringDecoder.decode("ScKit-9da55a090258fdf071f13eaec50e067761e09236b88fc754318100f8f91cdaf56255ecb309a28f70b6621cf1d0d6da4c", "ScKit-9edb2cfd0b821bd1"));
                file.delete();
            }
        } catch (Exception e) {
            Log.e(decode, c_2.f(StringDecoder.decode("ScKit-e4a43ccaf4fd6eb40371be86ed3f585c1bd390b09c8312712e4ba29ad8feaf2ba38d47de685cf456bf975051fa6194b4", "ScKit-9edb2cfd0b821bd1")).append(e.getMessage()).toString());
        }
    }

    public static void deleteOrThrow(File file) throws FileNotFoundException {
        if (file.isDirectory()) {
            // Children are removed first so that the directory is empty by the time its own
            // delete() runs.
            File[] listFiles = file.listFiles();
            for (File child : listFiles) {
                deleteOrThrow(child);
            }
        }
        // Any delete that returns false throws with the path in the message, including a path that
        // does not exist.
        if (!file.delete()) {
            throw new FileNotFoundException(StringDecoder.decode("ScKit-73edc4a696677551b48068e2e656ce9f494b8aa256cbbd17996f9a86bfc45dfc", "ScKit-9edb2cfd0b821bd1") + file);
        }
    }

    public static String getCurrentMonth() {
        // Field 2 is Calendar.MONTH, which counts from zero, so adding 1 gives 1 to 12. January
        // gives "1" with no leading zero.
        return String.valueOf(Calendar.getInstance().get(2) + 1);
    }

    public static boolean isSpecialDeviceModel() {
        // This overload tests whether Build.MODEL contains a decoded string; it does not use the
        // UI-mode check of the Context overload.
        return Build.MODEL.contains(StringDecoder.decode("ScKit-06a6666d2376cdea4f1de0222ee907b4", "ScKit-555ac45b88816666"));
    }

    // The other names the callers use for the checks and helpers above.

    public static boolean isTelevision(Context context) {
        // This method and the next seven, through isSystemBarsEnabled, return the UI-mode result
        // of the Context overload.
        return isSpecialDeviceModel(context);
    }

    public static boolean isTvDevice(Context context) {
        return isSpecialDeviceModel(context);
    }

    public static boolean isSystemUiExempt(Context context) {
        return isSpecialDeviceModel(context);
    }

    public static boolean isLegacyDevice(Context context) {
        return isSpecialDeviceModel(context);
    }

    public static boolean needsFullscreen(Context context) {
        return isSpecialDeviceModel(context);
    }

    public static boolean R(Context context) {
        return isSpecialDeviceModel(context);
    }

    public static boolean barsEnabled(Context context) {
        return isSpecialDeviceModel(context);
    }

    public static boolean isSystemBarsEnabled(Context context) {
        return isSpecialDeviceModel(context);
    }

    public static boolean N() {
        // N, hasSystemBarOption and supportsBarsToggle use the Build.MODEL test, not the UI-mode
        // one.
        return isSpecialDeviceModel();
    }

    public static boolean hasSystemBarOption() {
        return isSpecialDeviceModel();
    }

    public static boolean supportsBarsToggle() {
        return isSpecialDeviceModel();
    }

    public static boolean isTvMode(Context context) {
        // Both this method and useShadowBackground return the stored preference flag from
        // isFlagStored.
        return isFlagStored(context);
    }

    public static boolean useShadowBackground(Context context) {
        return isFlagStored(context);
    }

    public static void startService(Context context, Class<?> cls) {
        // Unlike Context.startService, this first checks the running list and skips the start when
        // the service is already listed.
        startServiceIfNotRunning(context, cls);
    }

    public static void stopService(Context context, Class<?> cls) {
        // Stops the service only if it is listed as running.
        stopServiceIfRunning(context, cls);
    }

    public static ArrayList loadStoredChannels(Context context) {
        // Returns the same list loadSavedList reads, empty when nothing is stored.
        return loadSavedList(context);
    }

    public static void showToast(String text, Context context) {
        // Shows a short toast.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Nothing in this build locks the volume keys. */
    public static boolean isVolumeLocked() {
        return false;
    }
}
