/*
 * Declares only a recording-listener interface: level-and-time updates, stop, and error.
 */
package com.cyvatia.c2.publish.audio;

public class AudioRecorderUtil {


	public interface AudioRecordListener {
		void onUpdate(double db, long time);
		void onStop(String filePath);
		void onError(Exception e);
	}
}
