/*
 * A BaseCall whose multipart body carries the params as text fields followed by one file part, so
 * the request is always a POST.
 */
package braberio.youshon.com.httpclient.request;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart POST: params as form fields, the file as part fileKey of type mediaType.
 */
public class UploadCall extends BaseCall {
    private final File file;
    private final MediaType mediaType;
    private final String fileKey;

    public UploadCall(String url, Object tag, Map<String, String> params, Map<String, String> headers, File file, MediaType mediaType, int timeout, String fileKey) {
        super(url, tag, params, headers);
        this.file = file;
        this.mediaType = mediaType;
        this.fileKey = fileKey;
    }

    @Override
    protected RequestBody createBody() {
        // MultipartBody.FORM sets multipart/form-data as the body's content type.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        // The part is named fileKey and uses the file's own name as its filename.
        // RequestBody.create reads the file when the body is written, so the file must still exist
        // when the call runs.
        multipart.addFormDataPart(fileKey, file.getName(), RequestBody.create(mediaType, file));
        return multipart.build();
    }
}
