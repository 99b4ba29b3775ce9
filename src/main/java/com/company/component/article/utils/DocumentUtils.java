/*
 * Parses rich-text HTML with jsoup and pulls out link lists in four ways: non-http links of
 * images, audio, anchors and video posters; non-http video sources; video sources with a videoId
 * query; and http image sources. Each method returns an empty list, never null, on empty input. A
 * link counts as remote when it starts with "http", which also covers https. Only the two local
 * collectors drop duplicates.
 */
package com.company.component.article.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class DocumentUtils {

	/**
	 * Result order is img and audio src, then a href, then video poster, each value kept once. For
	 * example, img src="a.png" plus a href="a.png" yields just [a.png].
	 */
	public static List<String> getLocalUrlFromHtml(String htmlstr){
		List<String> resources = new ArrayList<String>();
		if(TextUtils.isEmpty(htmlstr))
			return resources;
		// attr returns the raw attribute text, so with an empty base URI relative paths stay
		// exactly as written.
		Document doc = Parser.parse(htmlstr,"");
		Elements imgSrc = doc.select("img[src]");
		Elements audioSrc = doc.select("audio[src]");
		Elements filesSrc = doc.select("a[href]");
		Elements postersSrc = doc.select("video[poster]");
		Elements all = new Elements();
		all.addAll(imgSrc);
		all.addAll(audioSrc);
		for(Element element : all){
			String src = element.attr("src");
			if(!TextUtils.isEmpty(src)){
				if(!src.startsWith("http") && !resources.contains(src)){
					resources.add(src);
				}
			}
		}
		for(Element element : filesSrc){
			String filePath = element.attr("href");
			if(!TextUtils.isEmpty(filePath)){
				if(!filePath.startsWith("http") && !resources.contains(filePath)){
					resources.add(filePath);
				}
			}
		}
		for(Element element : postersSrc){
			String poster = element.attr("poster");
			if(!TextUtils.isEmpty(poster)){
				if(!poster.startsWith("http") && !resources.contains(poster)){
					resources.add(poster);
				}
			}
		}
		return resources;
	}
	
	public static List<String> getLocalVideosFromHtml(String htmlstr){
		List<String> resources = new ArrayList<String>();
		if(TextUtils.isEmpty(htmlstr))
			return resources;
		// A plain substring check skips parsing when "video" appears nowhere in the text.
		if(!htmlstr.contains("video"))
			return resources;
		Document doc = Parser.parse(htmlstr,"");
		Elements imgSrc = doc.select("video[src]");
		for(Element element : imgSrc){
			String src = element.attr("src");
			if(!TextUtils.isEmpty(src)){
				// Skips http sources and any source with both "?" and "videoId=". So
				// "/v.mp4?videoId=7" is dropped while "/local/v.mp4" is kept.
				if(src.startsWith("http") || (src.contains("?") && src.contains("videoId=")))
					continue;
				if(!resources.contains(src))
					resources.add(src);
			}
		}
		return resources;
	}

	public static List<String> getVideosFromHtml(String htmlstr){
		List<String> resources = new ArrayList<String>();
		if(TextUtils.isEmpty(htmlstr))
			return resources;
		if(!htmlstr.contains("video"))
			return resources;
		Document doc = Parser.parse(htmlstr,"");
		Elements imgSrc = doc.select("video[src]");
		for(Element element : imgSrc){
			String src = element.attr("src");
			if(!TextUtils.isEmpty(src)){
				// Keeps only sources containing both "?" and "videoId=", with or without an http
				// prefix. Duplicates are kept.
				if(!src.contains("?") || !src.contains("videoId="))
					continue;
				resources.add(src);
			}
		}
		return resources;
	}
	
	public static List<String> getImagesFromHtml(String htmlstr){
		List<String> resources = new ArrayList<String>();
		if(TextUtils.isEmpty(htmlstr))
			return resources;
		if(!htmlstr.contains("img"))
			return resources;
		Document doc = Parser.parse(htmlstr,"");
		Elements imgSrc = doc.select("img[src]");
		for(Element element : imgSrc){
			String src = element.attr("src");
			if(!TextUtils.isEmpty(src)){
				// Only remote images are returned, the reverse of the local collector above.
				if(src.startsWith("http")){
					resources.add(src);
				}
			}
		}
		return resources;
	}
}
