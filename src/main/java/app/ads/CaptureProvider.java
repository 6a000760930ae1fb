package app.ads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.valroren.core.GameEnvHandler;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets a share target read the game's capture (GameEnvHandler.getCaptureImgPath()), which lies in
 * the app's own storage, by the read grant ShareHelper gives. Read-only; the one file it serves.
 */
public class CaptureProvider extends ContentProvider {
	/** Appended to the package name to form the authority, as the manifest declares it. */
	static final String AUTHORITY_SUFFIX = ".capture";

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(new File(GameEnvHandler.getCaptureImgPath()),
				ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
