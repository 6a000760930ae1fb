package app.ads;

import java.util.Arrays;

/**
 * Tells from a download's first and last 8 bytes whether it holds one whole image.
 */
public class ChecksumUtils {
	private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
	/** The IEND chunk's type and CRC, the last 8 bytes of every PNG. */
	private static final byte[] PNG_END = {'I', 'E', 'N', 'D', (byte) 0xae, 0x42, 0x60, (byte) 0x82};

	/**
	 * 1 for a PNG (signature ... IEND), 2 for a JPEG (SOI ... EOI), 3 for a GIF (GIF87a/GIF89a ...
	 * trailer 0x3B), 0 otherwise and for null.
	 */
	public static int compareChecksums(byte[] begin, byte[] end) {
		if (begin == null || end == null)
			return 0;
		if (Arrays.equals(begin, PNG_SIGNATURE) && Arrays.equals(end, PNG_END))
			return 1;
		if (begin[0] == (byte) 0xff && begin[1] == (byte) 0xd8 && end[6] == (byte) 0xff && end[7] == (byte) 0xd9)
			return 2;
		String header = new String(begin, 0, 6, java.nio.charset.StandardCharsets.US_ASCII);
		if ((header.equals("GIF87a") || header.equals("GIF89a")) && end[7] == 0x3b)
			return 3;
		return 0;
	}
}
