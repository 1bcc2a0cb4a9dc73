/*
 * Fetches one URL on a background thread, reads the whole body as UTF-8 text, parses it as a JSON
 * object and passes that to the listener on the main thread, together with the caller's userInfo
 * string. It is started as execute(url, userInfo). Any failure yields null, and
 * onRequestDidFinishLoad still receives it. The listener must be set before the task finishes for
 * the result to be delivered.
 */
package com.brinedor.weather;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherManagerRequestTask extends AsyncTask<String, Void, JSONObject> {

    private WeatherManagerRequestTaskListener mListener;

    public WeatherManagerRequestTaskListener getListener() {
        return mListener;
    }

    public void setRequestTaskListene( WeatherManagerRequestTaskListener listener) {
        mListener = listener;
    }

    private static final String TAG = "WeatherManagerRequestTask";

    /**
     * Connect and read timeouts in milliseconds, 30 seconds each.
     */
    int mConnectionTimeout = 30000;
    int mSocketTimeout = 30000;

    private String requestURL = "";
    /**
     * Stays "" when parameters are missing, so the listener then receives an empty string.
     */
    private String userInfo = "";

    public interface WeatherManagerRequestTaskListener {

        public void onRequestDidFailedStatus(String error,String requestURL);

        public void onConnectionFailed();

        public void onRequestDidFinishLoad(JSONObject result,String userInfo);

    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonRes = null;

        // With fewer than two parameters no request is made, and the result stays null.
        if(params.length < 2) {
            Log.v(TAG,"WeatherManagerRequestTaskparameters error");
        }
        else {
            requestURL = params[0];
            userInfo = params[1];

            HttpURLConnection con = null;
            try {
                URL url = new URL(requestURL);
                con = (HttpURLConnection) url.openConnection();
                con.setConnectTimeout(mConnectionTimeout);
                con.setReadTimeout(mSocketTimeout);

                InputStream ins = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Every line gets "\n" appended, so CRLF line ends arrive as LF; JSON parsing
                    // is unaffected.
                    sb.append(line + "\n");
                }

                String responseString = sb.toString();
                reader.close();
                ins.close();

                try {
                    // A body that is not a JSON object, such as an array or an error page, throws
                    // here and leaves the result null.
                    jsonRes = new JSONObject(responseString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Also closes the response stream when reading it failed.
                if (con != null) {
                    con.disconnect();
                }
            }
        }

        return jsonRes;
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();

    }


    @Override
    protected void onPostExecute(JSONObject result){
        super.onPostExecute(result);

        // This runs on the main thread; with no listener the result is dropped.
        if (mListener != null)
        {
            mListener.onRequestDidFinishLoad(result,userInfo);
        }
    }
}
