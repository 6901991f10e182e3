/*
 * Robolectric tests of the tank, emote, recall and skin-to-skin screens against a per-test
 * TestServer. A download item asks for confirmation, unpacks the served zip into the game folder,
 * deletes the zip and toasts SUCCESS; missing, broken or escaping archives must not end that way.
 * injects is the shared success check, and tapAndConfirm waits for the screen's background
 * download before any file is read.
 */
package com.garrinia.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import com.bumptech.glide.Glide;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * A new server per test; each one updates the port property that the https redirection reads.
	 */
	private TestServer server;

	@Before
	public void setUp() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		server = new TestServer();
	}

	/**
	 * The server is stopped and Glide reset after every test so neither carries into the next.
	 */
	@After
	public void tearDown() {
		server.close();
		Glide.tearDown();
	}

	/** Serves a zip with a nested entry at path, taps the item, confirms and checks the unpacked result. */
	private void injects(Activity screen, int item, String path, String message) throws Exception {
		// The entry's content is the request path itself, so the later read proves this very
		// download was unpacked and not an earlier one.
		server.files.put(path, TestServer.zip("Art/", "", "Art/Effect/fx.ab", path));
		AlertDialog dialog = TestServer.tapAndConfirm(screen, item);
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		assertEquals(path, new String(Files.readAllBytes(new File(TestServer.gameDir(), "Art/Effect/fx.ab").toPath())));
		assertEquals(0, TestServer.gameDir().listFiles((dir, name) -> name.endsWith(".zip")).length);
		assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Besides unpacking, the tank screen must hide its linear45 panel afterwards.
	 */
	@Test
	public void tankButtonInjectsItsSkin() throws Exception {
		TankActivity tank = Robolectric.buildActivity(TankActivity.class).setup().get();
		injects(tank, R.id.button18, "/skins/raw/main/aki_s19.zip", "Do You Want To Inject This Skin?");
		assertEquals(View.GONE, tank.findViewById(R.id.linear45).getVisibility());
	}

	/**
	 * The second emote rewrites the same fx.ab with its own path, so its check shows an existing
	 * file is overwritten.
	 */
	@Test
	public void emoteItemInjectsItsEmote() throws Exception {
		EmoteActivity emote = Robolectric.buildActivity(EmoteActivity.class).setup().get();
		injects(emote, R.id.chu_kof_em, "/emote/raw/main/chou_kof_emote.zip", "Do You Want To Inject This Emote?");
		injects(emote, R.id.ling_star_em, "/emote/raw/main/ling_star_em.zip", "Do You Want To Inject This Emote?");
	}

	/**
	 * Unlike the menu, which skips such an entry and goes on, the emote screen stops there: the
	 * entry before it is kept, the one after is never written and no SUCCESS shows.
	 */
	@Test
	public void emoteStopsAtAnEntryOutsideTheGameFolder() throws Exception {
		server.files.put("/emote/raw/main/emoteB.zip", TestServer.zip("first.ab", "1", "../outside.ab", "2", "last.ab", "3"));
		EmoteActivity emote = Robolectric.buildActivity(EmoteActivity.class).setup().get();
		TestServer.tapAndConfirm(emote, R.id.backup_emote);
		File game = TestServer.gameDir();
		assertTrue(new File(game, "first.ab").exists());
		assertFalse(new File(game.getParentFile(), "outside.ab").exists());
		assertFalse(new File(game, "last.ab").exists());
		assertFalse(ShadowToast.showedToast("SUCCESS"));
	}

	/**
	 * For each item, a body cut at half must unpack nothing, then a zip ending inside its only
	 * entry must show no SUCCESS; neither may leave a zip. dropped is cleared in between so the
	 * second attempt gets the whole truncated file.
	 */
	@Test
	public void brokenDownloadsAndArchivesShowNoSuccess() throws Exception {
		// Each row is the activity, the view to tap and the raw path it downloads; %20 stays
		// encoded because TestServer matches raw paths.
		Object[][] items = {
			{TankActivity.class, R.id.button18, "/skins/raw/main/aki_s19.zip"},
			{EmoteActivity.class, R.id.chu_kof_em, "/emote/raw/main/chou_kof_emote.zip"},
			{RcltrclActivity.class, R.id.linear46, "/recall-to-recall/raw/main/Strm_rcll.zip"},
			{SkSkActivity.class, R.id.imageview22, "/patcher-dev/Skin-To-Skin-Replacement/raw/main/gs%20elt%20t%20kf.zip"},
		};
		File game = TestServer.gameDir();
		for (Object[] item : items) {
			Activity screen = Robolectric.buildActivity(((Class<?>) item[0]).asSubclass(Activity.class)).setup().get();
			String path = (String) item[2];
			server.files.put(path, TestServer.zip("Art/first.ab", "1", "Art/last.ab", "2"));
			server.dropped.add(path);
			TestServer.tapAndConfirm(screen, (Integer) item[1]);
			assertFalse(path, new File(game, "Art/first.ab").exists());
			server.dropped.remove(path);
			server.files.put(path, TestServer.truncatedZip("Art/cut.ab"));
			TestServer.tapAndConfirm(screen, (Integer) item[1]);
			assertFalse(path, ShadowToast.showedToast("SUCCESS"));
			assertEquals(path, 0, game.listFiles((dir, name) -> name.endsWith(".zip")).length);
		}
	}

	/**
	 * No body is registered for this path, so the server answers 404.
	 */
	@Test
	public void emoteFailedDownloadShowsItsErrorAndNoSuccess() throws Exception {
		EmoteActivity emote = Robolectric.buildActivity(EmoteActivity.class).setup().get();
		TestServer.tapAndConfirm(emote, R.id.vale_hero_em);
		assertEquals("There was an error", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowToast.showedToast("SUCCESS"));
	}

	@Test
	public void recallItemInjectsItsRecall() throws Exception {
		RcltrclActivity recall = Robolectric.buildActivity(RcltrclActivity.class).setup().get();
		injects(recall, R.id.linear46, "/recall-to-recall/raw/main/Strm_rcll.zip", "Do You Want To Inject This Recall?");
	}

	/**
	 * button1 is clicked first to show its panel of skins before the image is tapped.
	 */
	@Test
	public void skinToSkinImageReplacesTheSkin() throws Exception {
		SkSkActivity skins = Robolectric.buildActivity(SkSkActivity.class).setup().get();
		skins.findViewById(R.id.button1).performClick();
		injects(skins, R.id.imageview22, "/patcher-dev/Skin-To-Skin-Replacement/raw/main/gs%20elt%20t%20kf.zip",
				"Do You Want To Replace Gusion Elite To Kof?");
	}

	/**
	 * Each button flips its panel between GONE and VISIBLE and its label between Show Skins and
	 * Hide Skins; one pass opens all three and the next closes them.
	 */
	@Test
	public void skinToSkinTogglesShowAndHideTheirPanels() {
		SkSkActivity skins = Robolectric.buildActivity(SkSkActivity.class).setup().get();
		int[][] toggles = {{R.id.button1, R.id.linear25}, {R.id.button2, R.id.linear30}, {R.id.button3, R.id.gun}};
		for (int[] toggle : toggles) {
			Button button = skins.findViewById(toggle[0]);
			View panel = skins.findViewById(toggle[1]);
			assertEquals(View.GONE, panel.getVisibility());
			button.performClick();
			assertEquals(View.VISIBLE, panel.getVisibility());
			assertEquals("Hide Skins", button.getText().toString());
		}
		for (int[] toggle : toggles) {
			Button button = skins.findViewById(toggle[0]);
			button.performClick();
			assertEquals(View.GONE, skins.findViewById(toggle[1]).getVisibility());
			assertEquals("Show Skins", button.getText().toString());
		}
	}

	/**
	 * Each row pairs a screen with its back image; the next activity started must be MenuActivity.
	 */
	@Test
	public void backImagesReturnToTheMenu() {
		Object[][] screens = {
			{TankActivity.class, R.id.imageview29},
			{EmoteActivity.class, R.id.imageview1},
			{RcltrclActivity.class, R.id.imageview29},
			{SkSkActivity.class, R.id.imageview29},
		};
		for (Object[] screen : screens) {
			Activity a = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
			a.findViewById((Integer) screen[1]).performClick();
			assertEquals(MenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
