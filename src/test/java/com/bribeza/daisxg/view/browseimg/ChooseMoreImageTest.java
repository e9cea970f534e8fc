/*
 * Checks ChooseMoreImage, which opens the system picker for images as soon as it starts. The first
 * test answers the picker with two generated PNGs in ClipData, waits until the screen finishes,
 * and fetches each returned name from the server to compare its bytes with the file picked in the
 * same position. The second test cancels the picker and expects the cancel code and no result
 * intent.
 */
package com.bribeza.daisxg.view.browseimg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.bribeza.daisxg.ScreenTest;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class ChooseMoreImageTest extends ScreenTest {

	/** Job 21: two pictures from the system picker are uploaded; their server names come back, in order. */
	@Test
	public void uploadsPickedPicturesAndReturnsTheirNames() throws Exception {
		signIn();
		ChooseMoreImage c = launch(ChooseMoreImage.class, new Intent());
		// The picker is started by launching alone, with no tap.
		Intent picker = shadowOf(c).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT + " image/*", picker.getAction() + " " + picker.getType());
		// Two colours make the files differ, so swapped names would fail the byte checks.
		File red = picture(c, "red.png", 0xff0000), blue = picture(c, "blue.png", 0x0000ff);
		ClipData clip = ClipData.newRawUri("", Uri.fromFile(red));
		clip.addItem(new ClipData.Item(Uri.fromFile(blue)));
		Intent picked = new Intent();
		picked.setClipData(clip);
		shadowOf(c).receiveResult(picker, Activity.RESULT_OK, picked);

		// The screen finishes only after both uploads have answered.
		waitFor("the uploads", c::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
		// The names come as one comma-separated extra, in the order the pictures were picked.
		String[] names = shadowOf(c).getResultIntent().getStringExtra("img").split(",");
		assertEquals(2, names.length);
		assertArrayEquals(Files.readAllBytes(red.toPath()), served(names[0]));
		assertArrayEquals(Files.readAllBytes(blue.toPath()), served(names[1]));
	}

	/** Leaving the picker without a picture closes the screen with no result. */
	@Test
	public void nothingPickedGivesNoResult() {
		// No signIn: nothing gets uploaded.
		ChooseMoreImage c = launch(ChooseMoreImage.class, new Intent());
		shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(c.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
		assertNull(shadowOf(c).getResultIntent());
	}

	private static File picture(Activity a, String name, int rgb) throws Exception {
		// An 8×8 image filled pixel by pixel: i runs over 64 pixels, i % 8 is the column and i / 8
		// the row, so i = 9 sets pixel (1, 1).
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 64; i++) {
			image.setRGB(i % 8, i / 8, rgb);
		}
		File file = new File(a.getCacheDir(), name);
		ImageIO.write(image, "png", file);
		return file;
	}

	private byte[] served(String name) throws Exception {
		// Uploaded pictures are read back from the server's /Public/images/ path.
		try (InputStream in = new URL(server.url() + "/Public/images/" + name).openStream()) {
			return in.readAllBytes();
		}
	}
}
