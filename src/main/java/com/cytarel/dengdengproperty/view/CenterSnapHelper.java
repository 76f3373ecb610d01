package com.cytarel.dengdengproperty.view;

import android.support.v7.widget.LinearSnapHelper;

/**
 * Snaps the item nearest the centre to the centre when scrolling stops. ScaleLayoutManager gives
 * no scroll vector, so a fling runs freely and the snap follows it.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
