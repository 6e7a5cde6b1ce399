/*
 * Collects four lists of favourite items that arrive together in one JSON response, each under its
 * own capitalised key.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.galleryImageDto.GalleryImageGeneralItemDto;
import ru.melrovio.sharedlibrary.api.model.response.newsDto.NewsItemGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;

public class FavoritesSyncResultDto {

	/**
	 * Each list starts empty. Because the class has an implicit no-argument constructor, Gson
	 * keeps that empty list when the key is missing from the JSON.
	 */
	@Expose
	@SerializedName("Activities")
	public List<ActivityGeneralDto> activities = new ArrayList<>();
	@Expose
	@SerializedName("News")
	public List<NewsItemGeneralDto> news = new ArrayList<>();
	@Expose
	@SerializedName("Participants")
	public List<ParticipantGeneralDto> participants = new ArrayList<>();
	@Expose
	@SerializedName("GalleryItems")
	public List<GalleryImageGeneralItemDto> galleryItems = new ArrayList<>();

	/**
	 * Builds the text from every field by reflection, so new fields appear in the output without
	 * editing this method.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
