/*
 * Declares the read-only surface of a card view model that binding code reads. It covers text
 * fields, string identifiers and links, two images, eight button actions, five graphic lists and
 * boxed Boolean display flags. The nested LoadState enum reports loading progress, so a view can
 * tell a pending card from a finished or failed one.
 */
package com.google.android.libraries.navigation.internal.card2;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.ViewModel;
import com.google.android.libraries.navigation.internal.graphics.GraphicSource;
import com.google.android.libraries.navigation.internal.images.ImageModel;

/**
 * View model for a card whose data is loaded asynchronously.
 */
public interface NavigationMessage extends ViewModel {
  CharSequence getTitle();

  CharSequence getSubtitle();
  
  CharSequence getAddress();

  CharSequence getPhone();

  CharSequence getWebsite();

  CharSequence getHours();

  CharSequence getRating();

  CharSequence getPrice();

  CharSequence getDescription();

  String getId();

  String getUrl();

  String getImageUrl();

  String getCategory();

  /**
   * LoadResultHandler moves the incident card to LOADED or ERROR with these same enum values once
   * its request finishes.
   */
  LoadState getLoadState();

  View.AccessibilityDelegate getAccessibilityDelegate();

  ImageModel getPrimaryImage();

  ImageModel getSecondaryImage();

  /**
   * Each button getter returns its own Action; an implementation may give separate handlers to
   * primary, secondary, tertiary and overflow buttons.
   */
  ViewModel.Action getPrimaryButton();

  ViewModel.Action getSecondaryButton();

  ViewModel.Action getTertiaryButton();

  ViewModel.Action getOverflowButton();

  ViewModel.Action getCallButton();

  ViewModel.Action getDirectionsButton();

  ViewModel.Action getWebsiteButton();

  ViewModel.Action getShareButton();

  GraphicSource getFeatureList();

  GraphicSource getAttributeList();

  GraphicSource getReviewList();

  GraphicSource getAmenityList();

  GraphicSource getNoticeList();

  /**
   * These flags return the boxed Boolean type, which admits null as well as true and false, so
   * callers that unbox should allow for null.
   */
  Boolean isSelected();

  Boolean isEnabled();
  
  Boolean isVisible();

  Boolean isExpanded();

  Boolean isClickable();

  Boolean isShowRating();

  Boolean isShowPhone();

  Boolean isShowWebsite();

  Boolean isShowHours();

  Boolean isShowPrice();

  Boolean isShowPhotos();

  Boolean isShowReviews();

  Boolean isShowDirections();

  Boolean isShowShare();

  /**
   * State of loading the card's data.
   */
  enum LoadState {
    /** The data is still being loaded. */
    LOADING,

    /** Loading completed. */
    LOADED,

    /** An error occurred during loading. */
    ERROR,
  }
}
