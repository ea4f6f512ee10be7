/*
 * A plain holder of four strings set through setters, plus a static list slot that setAppList
 * replaces.
 */
package access.valley.studio.suit.namo.model;

import java.util.ArrayList;

/**
 * One app of the server's lists: its name, package, icon URL and description.
 */
public class AppInfo {

	/**
	 * The list that the screen which loaded apps last has shared.
	 */
	static ArrayList appList;

	/**
	 * All four fields stay null until set. The adapters and click listeners read the name, package
	 * and icon.
	 */
	private String appName, packageName, appIcon, description;

	public static void setAppList(ArrayList list) {
		// Only the reference is stored, so later changes to the caller's list show through here.
		appList = list;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
