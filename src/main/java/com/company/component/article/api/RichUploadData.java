/*
 * Holds the upload response that Gson fills from JSON and turns its relative url into a full
 * address under the update manager's resource root.
 */
package com.company.component.article.api;

import ezy.boost.update.UpdateManager;

public class RichUploadData {
	/**
	 * result : success 200
	 * filename : 1576210851471.png
	 * imgUrl : /uploads/20191213/1576210851471.png
	 *
	 * url : /upload/material/article_material/1595481740463.rar
	 */
	private String result;
	private String filename;
	private String path;
	private String url;

	/**
	 * Success needs both "success" in any letter case and a non-null url.
	 */
	public boolean isSuccess() {
		return "success".equalsIgnoreCase(result) && url != null;
	}

	public String getResult() {
		return result;
	}

	public String getUrl() {
		return url;
	}

	public String getRealUrl() {
		if (this.url == null)
			return null;
		if (this.url.startsWith("http"))
			return url;
		return UpdateManager.ResUrl + url;
	}
}
