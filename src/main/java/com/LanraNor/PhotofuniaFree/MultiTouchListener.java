package com.LanraNor.PhotofuniaFree;

import android.view.MotionEvent;
import android.view.View;

// One finger drags the view; two fingers scale it by the change in their distance.
public class MultiTouchListener implements View.OnTouchListener {

	private float lastX, lastY, startDistance, startScale;

	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(view, event);
			startScale = view.getScaleX();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The drag goes on from the finger that stays down.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getRawX() + (event.getX(stays) - event.getX(0)) * view.getScaleX();
			lastY = event.getRawY() + (event.getY(stays) - event.getY(0)) * view.getScaleY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float scale = startScale * distance(view, event) / startDistance;
				view.setScaleX(scale);
				view.setScaleY(scale);
			} else {
				view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
				view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
			}
			break;
		}
		return true;
	}

	// The fingers' distance on screen: the event's points are in the view's own, scaled, space.
	private static float distance(View view, MotionEvent event) {
		float dx = event.getX(1) - event.getX(0);
		float dy = event.getY(1) - event.getY(0);
		return (float) Math.hypot(dx, dy) * view.getScaleX();
	}
}
