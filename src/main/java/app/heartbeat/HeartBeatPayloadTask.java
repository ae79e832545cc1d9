/*
 * Builds the heartbeat header while holding the controller's lock. It reads every stored
 * heartbeat, deletes them, and writes them as JSON with "version" "2". It then gzips that JSON and
 * encodes it as URL-safe base64 without padding or line breaks. For example, one agent "a" used on
 * date "d" gives {"heartbeats":[{"agent":"a","dates":["d"]}],"version":"2"} before compression.
 * With no stored heartbeats the array is empty.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes the stored heartbeat informational payload and returns the result.
 **/
public final class HeartBeatPayloadTask implements Callable<String> {

  public final HeartBeatController controller;

  public HeartBeatPayloadTask(HeartBeatController controller) {
    this.controller = controller;
  }

  @Override
  public String call() throws IOException, JSONException {
    // Locks the same monitor as StoreHeartBeatTask and checkAndRecordUsage, so no new heartbeat
    // can be stored between the read and the delete.
    synchronized (controller) {
      HeartBeatStorage storage = controller.storage.get();

      List<HeartBeatInfo> heartBeatInfoList = storage.getAllHeartBeats();
      // Deleting right after reading means each stored heartbeat appears in at most one header.
      storage.deleteAllHeartBeats();

      JSONArray heartBeatsArray = new JSONArray();
      for (int i = 0; i < heartBeatInfoList.size(); i++) {
        HeartBeatInfo heartBeat = heartBeatInfoList.get(i);
        JSONObject singleHeartBeatJson = new JSONObject();
        singleHeartBeatJson.put("agent", heartBeat.getUserAgent());
        singleHeartBeatJson.put("dates", new JSONArray(heartBeat.getUsedDates()));
        heartBeatsArray.put(singleHeartBeatJson);
      }

      JSONObject finalJson = new JSONObject();
      finalJson.put("heartbeats", heartBeatsArray);
      finalJson.put("version", "2");
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      // Stream order matters: bytes go through gzip, then base64, into bout. Closing in reverse
      // order flushes the gzip trailer through the encoder before it writes its final characters.
      try (Base64OutputStream base64Stream = new Base64OutputStream(bout, Base64.NO_PADDING
          | Base64.NO_WRAP | Base64.URL_SAFE);
          GZIPOutputStream gzip = new GZIPOutputStream(base64Stream)) {
        gzip.write(finalJson.toString().getBytes("UTF-8"));
      }
      // Read only after the try block closes both streams; reading earlier would return a
      // truncated string.
      return bout.toString("UTF-8");
    }
  }
}
