/*
 * An immutable pair of strings fixed in the constructor. WorkAdapter shows the date, and
 * WorkItemClickListener passes the path on.
 */
package access.valley.studio.suit.namo.model;

/**
 * One saved image of My Work: its formatted date and its file path.
 */
public class WorkItem {

	private final String date, path;

	public WorkItem(String date, String path) {
		this.date = date;
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}
}
