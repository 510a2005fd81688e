// Left out of the build: the mobile-ffmpeg AsyncFFmpegExecuteTask role (type 9: its constructor and its doInBackground/onPostExecute cases) that R8 merged into MediaLoadTask; the app reaches it only through FFmpeg.executeAsync.
// Moved unchanged from src/main/java/app/callbacks/MediaLoadTask.java; only library code created or called them.
package app.callbacks;

import com.arthenica.mobileffmpeg.Config;
import ffmpeg.ResultListener;
import android.os.AsyncTask;

public final class MediaLoadTask extends AsyncTask {
    public Object doInBackground(Object[] params) {
        Object output;
        switch (this.taskType) {
            case 9:
                Void[] args = (Void[]) params;
                // The owner field holds the execution id as a boxed Long here, and the arguments
                // array is kept in handle.
                output = Config.a((Long) this.owner, ((String[]) this.handle));
                break;
        }
        return output;
    }

    public void onPostExecute(Object mediaInfo) {
        switch (this.taskType) {
            case 9:
                Integer result = (Integer) mediaInfo;
                ResultListener callback = ((ResultListener) this.payload);
                // The callback may be null, in which case the result is dropped. The Integer from
                // doInBackground is passed on unchanged.
                if(callback!=null) callback.onResult((Integer)result);
                break;
        }
    }

    /**
     * owner holds the boxed execution id, handle the argument array, and payload the callback read
     * in onPostExecute. A null callback is allowed.
     */
    public MediaLoadTask(long executionId, String[] arguments, ResultListener callback) {
        this.taskType = 9;
        this.owner = executionId;
        this.handle = arguments;
        this.payload = callback;
    }
}
