// Left out of the build: the library/SDK roles R8 merged into Birthday: Firebase measurement flags, profileinstaller install-result diagnostics, wall-clock time source, DynamiteModule version selection, digest/observer/data no-ops, the Timber-style static notifyAll over the registry, Okio hex/UTF-8 ByteString helpers and the (Setting, Setting) constructor, with the static instance.
// Moved unchanged from src/main/java/app/intent/util/Birthday.java; only library code created or called them.
package app.intent.util;

import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.y8_2;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.z8_2;
import app.bytes.ByteSequence;
import app.checks.NullChecks;
import app.choices.VersionChoice;
import app.config.ConfigDefaults;
import app.entries.EntryInfo;
import app.hex.HexDigits;
import app.modules.VersionLookup;
import app.observers.Event;
import app.params.Setting;
import app.registry.BirthdayRegistry;
import app.store.StoreValue;
import app.text.TextCharsets;
import java.io.Serializable;
import java.security.MessageDigest;
/**
 * Each instance answers through whichever interface method a caller invokes. Only getConfigValue
 * and get depend on kind; every other method ignores it.
 */
public final class Birthday implements FlagHolder, Observer, DigestUpdater, InstallResultListener, TimeSource, DataListener, VersionSelector,
        InstanceFactory {
    /**
     * Set once in the constructor. getConfigValue treats 0 to 6 as specific flags and any other
     * value as its default flag, while get treats only 10 specially.
     */
    public final int kind;

    public Birthday(final int kind) {
        this.kind = kind;
    }

    /**
     * Reads the offset of an EntryInfo. Any other argument type throws ClassCastException, and
     * null throws NullPointerException.
     */
    public int getOffset(
            final Object arg
    ) {
        return ((EntryInfo) arg).offset;
    }

    /**
     * Shared static slot; nothing in this class assigns it.
     */
    public static Birthday instance;

    /**
     * Same cast rule as getOffset: the argument must be a non-null EntryInfo.
     */
    public boolean isCompressed(
            final Object arg
    ) {
        return ((EntryInfo) arg).compressed;
    }
    /**
     * Kinds 0, 3, 5 and 6 read a Long flag and narrow it to int, so values outside the int range
     * wrap. Kinds 1, 2 and 4, and every other kind, return a Boolean flag. The getClass calls only
     * force a NullPointerException when a provider or a Boolean value is null.
     */
    @Override
    public Object getConfigValue
            () {
        return switch (kind) {
            case 0 -> {
                ((u6_2) s6_2.b.get()).getClass();
                yield (int) ((Long) u6_2.M.a()).longValue();
            }

            case 1 -> {
                ((j8_2) h8_2.b.get()).getClass();
                Boolean flag = (Boolean) j8_2.a.a();
                flag.getClass();
                yield flag;
            }

            case 2 -> {
                ((b9_2) z8_2.b.get()).getClass();
                Boolean flag = (Boolean) b9_2.e.a();
                flag.getClass();
                yield flag;
            }

            case 3 -> {
                ((u6_2) s6_2.b.get()).getClass();
                yield (int) ((Long) u6_2.U.a()).longValue();
            }

            case 4 -> {
                ((b9_2) z8_2.b.get()).getClass();
                Boolean flag = (Boolean) b9_2.a.a();
                flag.getClass();
                yield flag;
            }

            case 5 -> {
                ((u6_2) s6_2.b.get()).getClass();
                yield (int) ((Long) u6_2.N.a()).longValue();
            }

            case 6 -> {
                ((u6_2) s6_2.b.get()).getClass();
                yield (int) ((Long) u6_2.L.a()).longValue();
            }

            default -> {
                ((l7_2) j7_2.b.get()).getClass();
                Boolean flag = (Boolean) l7_2.a.a();
                flag.getClass();
                yield flag;
            }
        };
    }
    /**
     * Does nothing with the payload, so notifyAll changes nothing through instances of this class.
     */
    @Override
    public final void onDataChanged(Object payload) {
    }

    /**
     * Maps a profile install result code to its constant name and logs it under the
     * ProfileInstaller tag.
     */
    @Override
    public void onProfileInstallResult(int resultCode, Serializable feedback) {
        // Codes with no case, such as 9, keep this empty message.
        String stringResId = "";
        switch (resultCode) {
            case 1:
                stringResId = "RESULT_INSTALL_SUCCESS";
                break;

            case 2:
                stringResId = "RESULT_ALREADY_INSTALLED";
                break;

            case 3:
                stringResId = "RESULT_UNSUPPORTED_ART_VERSION";
                break;

            case 4:
                stringResId = "RESULT_NOT_WRITABLE";
                break;

            case 5:
                stringResId = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;

            case 6:
                stringResId = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;

            case 7:
                stringResId = "RESULT_IO_EXCEPTION";
                break;

            case 8:
                stringResId = "RESULT_PARSE_EXCEPTION";
                break;

            case 10:
                stringResId = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;

            case 11:
                stringResId = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with feedback as the throwable, so feedback must
        // then be a Throwable or null. Every other code logs at debug level and ignores feedback.
        if (resultCode == 6 ||
                resultCode == 7 ||
                resultCode == 8) {
            Log.e("ProfileInstaller", stringResId, (Throwable) feedback);
        } else {
            Log.d("ProfileInstaller", stringResId);
        }
    }

    /**
     * Wall-clock time, which can jump backward or forward when the device clock is changed.
     */
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
    /**
     * Kind 10 returns the shared ConfigDefaults.DEFAULT. Every other kind builds a new
     * StoreValue(0) on each call, so callers never share that object.
     */
    @Override
    public Object get
            () {
        return switch (kind) {
            case 10 -> ConfigDefaults.DEFAULT;
            default -> new StoreValue(0);
        };
    }
    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Adds nothing to the digest, so keys and values passed here never change the hash.
     */
    @Override
    public void updateDigest
            (byte[] keyBytes, Object value, MessageDigest digest) {
    }

    /**
     * Asks the lookup for the local version and then the remote version, passing true for the
     * remote query. Both are recorded alongside the choice.
     */
    @Override
    public VersionChoice compareVersions
            (Context context, String moduleId, VersionLookup versions) {
        VersionChoice selection = new VersionChoice();
        selection.localVersion = versions.getLocalVersion(context, moduleId);
        int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        selection.remoteVersion = remoteVersion;
        // Choice is 0 when both versions are 0, -1 when local is at least remote, and 1 otherwise.
        // For example, local 5 and remote 3 give -1, local 2 and remote 7 give 1, and local 0 with
        // remote 4 gives 1.
        int choice = selection.localVersion == 0 && remoteVersion == 0 ? 0 : selection.localVersion >= remoteVersion ? -1 : 1;
        selection.choice = choice;
        return selection;
    }

    /**
     * Ignores the event.
     */
    @Override
    public final void onAttached(Event event) {
    }

    /**
     * Walks every registered instance and hands each one the whole argument array as a single
     * payload object. A null entry in the registry throws NullPointerException at getClass.
     */
    public static void notifyAll
            (final Object... param) {
        for (final Birthday birthday : BirthdayRegistry.instances) {
            birthday.getClass();
            birthday.onDataChanged(param);
        }
    }
    /**
     * Delegates with kind 22, so getConfigValue falls to its default branch and get returns a new
     * StoreValue. Both settings must be non-null.
     */
    public Birthday(final Setting first, final Setting second) {
        this(22);
        first.getClass();
        second.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Decodes two characters per byte, the first into the high four bits and the second into the
     * low four. A 6-character string gives 3 bytes.
     */
    public static ByteSequence hexToByteString
            (String param) {
        // An odd length cannot be split into pairs, so it throws IllegalArgumentException with the
        // input in the message.
        if ((param.length() % 2) != 0) {
            final String string = "Unexpected hex string: ".concat(param);
            throw new IllegalArgumentException(string.toString());
        }
        int endIndex = param.length() / 2;
        byte[] data = new byte[endIndex];
        for (int i = 0; i < endIndex; i++) {
            final int i1 = i * 2;
            // Byte i comes from characters 2i and 2i+1. Sums from 128 upward wrap to negative
            // values on the byte cast.
            data[i] = (byte) ((HexDigits.decode(param.charAt(i1)) << 4) + HexDigits.decode(param.charAt(i1 + 1)));
        }
        return new ByteSequence(data);
    }

    /**
     * Encodes the string with the UTF8 charset and keeps the source string in the result's text
     * field.
     */
    public static ByteSequence encodeUtf8
            (final String $receiver) {
        // A null receiver fails here with a named-parameter error before any encoding.
        NullChecks.checkParameter($receiver, "$this$encodeUtf8");
        final byte[] bytes = $receiver.getBytes(TextCharsets.UTF8);
        NullChecks.checkExpression(bytes, "(this as java.lang.String).getBytes(charset)");
        final ByteSequence byteSequence = new ByteSequence(bytes);
        byteSequence.text = $receiver;
        return byteSequence;
    }
}
