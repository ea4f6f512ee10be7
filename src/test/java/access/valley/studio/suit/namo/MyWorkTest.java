/*
 * Checks My Work and its image view under Robolectric. Saved PNG files in SuitPhoto/MyWork on
 * external storage fill the grid, and a cell opens the view screen through an imgPath extra. That
 * screen shares, deletes and goes home, and My Work's pause and resume reread the folder. Without
 * files, the no-image text shows until a file appears and My Work resumes.
 */
package access.valley.studio.suit.namo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs 11 and 12: My Work and its image view. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

	/**
	 * Writes a 40 x 40 PNG under the given name whatever its extension, so notes.txt below holds
	 * image data and can be left out only by its name.
	 */
	static File saved(File folder, String name) throws Exception {
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void listsSavedImagesOpensShareAndDeletesOne() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File folder = new File(Environment.getExternalStorageDirectory(), "SuitPhoto/MyWork");
		folder.mkdirs();
		saved(folder, "20260101_120000.png");
		saved(folder, "20260102_120000.png");
		saved(folder, "notes.txt");

		ActivityController<MyWork> controller = Robolectric.buildActivity(MyWork.class).setup();
		MyWork work = controller.get();
		GridView grid = work.findViewById(R.id.mywork_gridView);
		// Only the two .png files count, so the list is chosen by file name, not by content.
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(View.GONE, work.findViewById(R.id.mywork_noimage).getVisibility());
		// Builds a cell straight from the adapter, with no recycled view, to read its date text.
		View cell = grid.getAdapter().getView(0, null, grid);
		// The date label must read as a three-letter word, two digits, hh:mm and AM or PM.
		assertTrue(((TextView) cell.findViewById(R.id.mywork_item_date)).getText().toString()
				.matches("\\w{3} \\d{2} \\d{2}:\\d{2} (AM|PM)"));

		grid.performItemClick(cell, 0, 0);
		Intent open = shadowOf(work).getNextStartedActivity();
		// The path is kept so that the delete can be checked on the file itself.
		String path = open.getStringExtra("imgPath");
		MyWorkView view = Robolectric.buildActivity(MyWorkView.class, open).setup().get();
		assertNotNull(((ImageView) view.findViewById(R.id.imageView_myworkview)).getDrawable());

		// With the media store prepared, sharing must point at its first image entry.
		Device.mediaStore();
		view.findViewById(R.id.btn_Share_myworkview).performClick();
		Device.assertShared(view, "content://media/external/images/media/1");
		view.findViewById(R.id.btn_Delete_myworkview).performClick();
		assertFalse(new File(path).exists());
		assertTrue(view.isFinishing());
		// Pausing and resuming My Work makes it read the folder again, so one image is left after
		// the delete.
		controller.pause().resume();
		assertEquals(1, ((GridView) work.findViewById(R.id.mywork_gridView)).getAdapter().getCount());

		// The same open intent rebuilds the view screen, though its file is already gone.
		view = Robolectric.buildActivity(MyWorkView.class, open).setup().get();
		view.findViewById(R.id.btn_Home_myworkview).performClick();
		assertEquals(".Activity_Home", HomeTest.opened(view));
		// Home must finish both the view screen and My Work.
		assertTrue(view.isFinishing() && work.isFinishing());
	}

	@Test
	public void withoutSavedImagesTheNoImageTextShowsUntilOneIsSaved() throws Exception {
		ActivityController<MyWork> controller = Robolectric.buildActivity(MyWork.class).setup();
		MyWork work = controller.get();
		// No image has been saved in this test, so the no-image text must show and the grid be
		// gone.
		assertEquals(View.VISIBLE, work.findViewById(R.id.mywork_noimage).getVisibility());
		assertEquals(View.GONE, work.findViewById(R.id.mywork_gridView).getVisibility());

		File folder = new File(Environment.getExternalStorageDirectory(), "SuitPhoto/MyWork");
		folder.mkdirs();
		saved(folder, "20260103_120000.png");
		// Resume rereads the folder and shows the grid once a file exists.
		controller.pause().resume();
		assertEquals(View.VISIBLE, work.findViewById(R.id.mywork_gridView).getVisibility());
	}
}
