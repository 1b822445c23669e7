/*
 * Runs when the storage dialog is confirmed: it requests the all-files storage permission using
 * the permission library's classes, then starts the template download and closes the dialog. The
 * request first walks the context to an Activity and checks that it is still alive. Only in debug
 * mode does it validate the permissions against the Permission constants, the manifest's storage
 * flags, the target and minimum SDK levels and the declared manifest permissions, throwing on any
 * mismatch. Outside debug mode, an unusable activity or an empty list just skips the request.
 * Granted permissions go straight to FilePermissionCallback.onGranted; otherwise a
 * PermissionFragment asks the user and reports to the same callback.
 */
package app.fonts.install;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.widget.ProgressBar;

import com.hjq.permissions.ManifestRegisterException;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.PermissionUtils;
import com.hjq.permissions.XXPermissions;
import com.raltanor.mzxpt.ui.fonts.FontsFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    public final FontsFragment fragment;
    public final ProgressBar progressBar;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // getActivity is null when the fragment is detached; then the whole request is skipped,
        // but the download below still starts.
        Context context = fragment.getActivity();
        // The list may get READ and WRITE added below Android 11 further down, so it has to accept
        // additions.
        List permissions = PermissionUtils.asArrayList(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
        FilePermissionCallback callback = new FilePermissionCallback(fragment);
        if (context != null) {
            // Debug checks follow the app's debuggable flag
            if (XXPermissions.sDebugMode == null) {
                // Resolved once and kept in the static field, so later requests reuse the flag
                // read from the first context.
                XXPermissions.sDebugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
            boolean debugMode = XXPermissions.sDebugMode;
            Context current = context;
            Activity activity;
            // Unwraps ContextWrapper layers until an Activity appears; a wrapper whose base is
            // null, or a context that is neither, ends with no activity.
            while (true) {
                if (current instanceof Activity) {
                    activity = (Activity) current;
                    break;
                }
                if (current instanceof ContextWrapper) {
                    current = ((ContextWrapper) current).getBaseContext();
                    if (current != null) {
                        continue;
                    }
                }
                activity = null;
                break;
            }
            // activityUsable and permissionsUsable act as 0 or 1 flags: in debug mode each failed
            // check throws, otherwise it sets 0 and the request is skipped.
            int activityUsable;
            if (activity == null) {
                if (debugMode) {
                    throw new IllegalArgumentException("The instance of the Context must be an Activity object");
                }
                activityUsable = 0;
            } else if (activity.isFinishing()) {
                if (debugMode) {
                    throw new IllegalStateException("The Activity has been finishing, Please manually determine the status of the Activity");
                }
                activityUsable = 0;
            } else if (!activity.isDestroyed()) {
                activityUsable = 1;
            } else {
                if (debugMode) {
                    throw new IllegalStateException("The Activity has been destroyed, Please manually determine the status of the Activity");
                }
                activityUsable = 0;
            }
            if (activityUsable != 0) {
                int permissionsUsable;
                if (permissions != null && !permissions.isEmpty()) {
                    if (debugMode) {
                        // Collects every String field of Permission as the set of known names; in
                        // debug mode any requested name outside it throws, and a Permission class
                        // with no fields skips this check.
                        ArrayList knownPermissions = new ArrayList<>();
                        Field[] declaredFields = Permission.class.getDeclaredFields();
                        if (declaredFields.length != 0) {
                            int length = declaredFields.length;
                            for (int index = 0; index < length; index++) {
                                Class<String> stringClass = String.class;
                                Field field = declaredFields[index];
                                if (stringClass.equals(field.getType())) {
                                    try {
                                        knownPermissions.add((String) field.get(null));
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            for (String permission : (List<String>) permissions) {
                                if (!knownPermissions.contains(permission)) {
                                    throw new IllegalArgumentException("The " + permission
                                            + " is not a dangerous permission or special permission");
                                }
                            }
                        }
                    }
                    permissionsUsable = 1;
                } else {
                    if (debugMode) {
                        throw new IllegalArgumentException("The requested permission cannot be empty");
                    }
                    permissionsUsable = 0;
                }
                if (permissionsUsable != 0) {
                    if (debugMode) {
                        // Read once here so both manifest rules below use the same static value.
                        boolean scopedStorage = XXPermissions.sScopedStorage;
                        if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                || permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                                || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // The app's own manifest is opened only when a storage permission is
                            // requested, to read requestLegacyExternalStorage from its application
                            // tag.
                            AssetManager assets = context.getAssets();
                            String sourceDir = context.getApplicationInfo().sourceDir;
                            // Find the asset cookie of this APK so its manifest can be read
                            int cookie;
                            resolveCookie: {
                                // addOverlayPath is tried first through reflection and its return
                                // is taken as the cookie. If that fails, getApkPaths is searched
                                // for the app's sourceDir and the cookie is the index plus one, so
                                // a match at index 2 gives 3. No match or a second failure leaves
                                // 0, which skips the manifest checks.
                                try {
                                    cookie = (Integer) assets.getClass()
                                            .getDeclaredMethod("addOverlayPath", String.class).invoke(assets, sourceDir);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                        String[] apkPaths = (String[]) assets.getClass().getDeclaredMethod("getApkPaths")
                                                .invoke(assets);
                                        if (apkPaths != null) {
                                            for (int index = 0; index < apkPaths.length; index++) {
                                                if (apkPaths[index].equals(sourceDir)) {
                                                    cookie = index + 1;
                                                    break resolveCookie;
                                                }
                                            }
                                        }
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    cookie = 0;
                                }
                            }
                            if (cookie != 0) {
                                try {
                                    XmlResourceParser parser = context.getAssets()
                                            .openXmlResourceParser(cookie, "AndroidManifest.xml");
                                    // Steps through events until the application start tag,
                                    // applies the two storage rules to it and stops; a manifest
                                    // without that tag is read to the end with no check.
                                    while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                                        if (parser.getEventType() != XmlPullParser.START_TAG || !"application".equals(parser.getName())) {
                                            parser.next();
                                            continue;
                                        }
                                        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                                        boolean requestLegacyExternalStorage = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android",
                                                "requestLegacyExternalStorage", false);
                                        // Example: target 30, no legacy flag and a
                                        // MANAGE_EXTERNAL_STORAGE request gives true on all three
                                        // parts and throws.
                                        if (targetSdkVersion >= 29 && !requestLegacyExternalStorage
                                                && (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)) {
                                            throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the manifest file");
                                        }
                                        // Reached only after the first rule passed, so it can fire
                                        // only when the legacy flag is set: target 30, legacy
                                        // true, no MANAGE request and scoped storage not declared
                                        // throws here.
                                        if (targetSdkVersion >= 30
                                                && !permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && !scopedStorage) {
                                            throw new IllegalArgumentException("Please adapt the scoped storage, or use the MANAGE_EXTERNAL_STORAGE permission");
                                        }
                                        break;
                                    }
                                    parser.close();
                                } catch (IOException | XmlPullParserException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // A background location request may hold only location permissions, and
                        // coarse without fine is refused.
                        if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            if (permissions.contains("android.permission.ACCESS_COARSE_LOCATION")
                                    && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                                throw new IllegalArgumentException("The application for background location permissions must include precise location permissions");
                            }
                            for (String permission : (List<String>) permissions) {
                                if (!"android.permission.ACCESS_FINE_LOCATION".equals(permission)
                                        && !"android.permission.ACCESS_COARSE_LOCATION".equals(permission)
                                        && !"android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                                    throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                                }
                            }
                        }
                        // Minimum target SDK for the most demanding requested permission, checked
                        // in this order; for this listener's MANAGE_EXTERNAL_STORAGE request it is
                        // 30, so a lower targetSdkVersion throws.
                        int requiredTargetSdk;
                        if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            requiredTargetSdk = 30;
                        } else if (permissions.contains("android.permission.ACCEPT_HANDOVER")) {
                            requiredTargetSdk = 28;
                        } else if (!permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                                && !permissions.contains("android.permission.ACTIVITY_RECOGNITION")
                                && !permissions.contains("android.permission.ACCESS_MEDIA_LOCATION")) {
                            if (!permissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")
                                    && !permissions.contains("android.permission.ANSWER_PHONE_CALLS")
                                    && !permissions.contains("android.permission.READ_PHONE_NUMBERS")) {
                                requiredTargetSdk = 23;
                            } else {
                                requiredTargetSdk = 26;
                            }
                        } else {
                            requiredTargetSdk = 29;
                        }
                        if (context.getApplicationInfo().targetSdkVersion < requiredTargetSdk) {
                            throw new RuntimeException("The targetSdkVersion SDK must be " + requiredTargetSdk + " or more");
                        }
                    }
                    // Runs in every mode: asking for READ or WRITE next to MANAGE throws, and
                    // below Android 11 READ and WRITE are added, so the grant check and the
                    // request see three entries.
                    if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                                || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                        }
                        if (!PermissionUtils.isAndroid11()) {
                            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    }
                    if (debugMode) {
                        List manifestPermissions;
                        try {
                            // The declared permissions come from the package's own info; a missing
                            // package or an empty list throws ManifestRegisterException.
                            manifestPermissions = PermissionUtils.asArrayList(context.getPackageManager()
                                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            manifestPermissions = null;
                        }
                        if (manifestPermissions == null || manifestPermissions.isEmpty()) {
                            throw new ManifestRegisterException();
                        }
                        int minSdkVersion = context.getApplicationInfo().minSdkVersion;
                        // Each requested name must be declared in the manifest,
                        // NOTIFICATION_SERVICE excepted, and lower minimum SDKs also need the
                        // fallback permissions; for example, minSdk 21 with
                        // MANAGE_EXTERNAL_STORAGE needs READ and WRITE declared.
                        for (String permission : (List<String>) permissions) {
                            if (minSdkVersion < 30 && "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                                if (!manifestPermissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                                    throw new ManifestRegisterException("android.permission.READ_EXTERNAL_STORAGE");
                                }
                                if (!manifestPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    throw new ManifestRegisterException("android.permission.WRITE_EXTERNAL_STORAGE");
                                }
                            }
                            if (minSdkVersion < 29 && "android.permission.ACTIVITY_RECOGNITION".equals(permission)
                                    && !manifestPermissions.contains("android.permission.BODY_SENSORS")) {
                                throw new ManifestRegisterException("android.permission.BODY_SENSORS");
                            }
                            if (minSdkVersion < 26 && "android.permission.READ_PHONE_NUMBERS".equals(permission)
                                    && !manifestPermissions.contains("android.permission.READ_PHONE_STATE")) {
                                throw new ManifestRegisterException("android.permission.READ_PHONE_STATE");
                            }
                            if (!"android.permission.NOTIFICATION_SERVICE".equals(permission) && !manifestPermissions.contains(permission)) {
                                throw new ManifestRegisterException(permission);
                            }
                        }
                    }
                    // Permissions that are already granted call onGranted at once with all set to
                    // true and show no dialog; otherwise a PermissionFragment is attached to the
                    // activity with a copy of the list and reports back to callback.
                    if (PermissionUtils.isGrantedPermissions(context, permissions)) {
                        callback.onGranted(permissions, true);
                    } else {
                        // The interceptor must not be null; its value is not used further here.
                        Objects.requireNonNull(XXPermissions.getInterceptor());
                        PermissionFragment.beginRequest(activity, new ArrayList<>(permissions), true, callback);
                    }
                }
            }
        }
        // Runs whether the request was made, skipped or is still waiting for the user, so the
        // download does not wait for the answer; only a debug check that throws keeps it from
        // starting.
        new Thread(new MagiskDownloadTask(fragment, progressBar)).start();
        // The dialog is closed last, after the request and the download thread have been started.
        dialogInterface.dismiss();
    }

    public StoragePermissionDialogListener(FontsFragment fontsFragment, ProgressBar progressBar) {
        this.fragment = fontsFragment;
        this.progressBar = progressBar;
    }
}
