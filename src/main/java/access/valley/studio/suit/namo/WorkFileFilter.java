/*
 * Accepts regular files whose lowercased name ends in .png, .jpg or .jpeg. Directories are
 * rejected.
 */
package access.valley.studio.suit.namo;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Takes the image files of the My Work folder, as the save screens write them.
 */
final class WorkFileFilter implements FileFilter {

	final MyWork work;

	WorkFileFilter(MyWork work) {
		this.work = work;
	}

	@Override
	public final boolean accept(File file) {
		// For example, Photo.JPG lowers to photo.jpg and matches. A file named just .png fails,
		// because .+ needs at least one character before the dot.
		return file.isFile()
				&& file.getName().toLowerCase(Locale.US).matches(".+\\.(png|jpe?g)");
	}
}
