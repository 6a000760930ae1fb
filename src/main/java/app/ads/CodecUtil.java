package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CodecUtil {

	/** The app's first signing certificate, or an empty array when there is none. */
	@SuppressWarnings("deprecation")
	public static byte[] getSignatureBytes(Context context) {
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			return signatures == null || signatures.length == 0 ? new byte[0] : signatures[0].toByteArray();
		} catch (PackageManager.NameNotFoundException e) {
			return new byte[0];
		}
	}

	public static byte[] md5(byte[] bytes) {
		try {
			return MessageDigest.getInstance("MD5").digest(bytes);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lower-case hex, two digits a byte. */
	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02x", b));
		return sb.toString();
	}
}
