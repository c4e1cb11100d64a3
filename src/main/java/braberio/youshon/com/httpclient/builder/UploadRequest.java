/*
 * Builder for a file upload: setFile records the file, its media type and the form key, and build
 * passes them to UploadCall together with the shared fields.
 */
package braberio.youshon.com.httpclient.builder;

import java.io.File;

import okhttp3.MediaType;

import braberio.youshon.com.httpclient.request.HttpCall;
import braberio.youshon.com.httpclient.request.UploadCall;

/**
 * 上传文件的请求
 */
public class UploadRequest extends RequestBuilder<UploadRequest> {
    private File file;
    private MediaType mediaType;
    private String fileKey;

    /**
     * Returns the base builder type, so any call chained after this reaches only RequestBuilder
     * methods.
     */
    public RequestBuilder setFile(File file, MediaType mediaType, String fileKey) {
        this.file = file;
        this.mediaType = mediaType;
        this.fileKey = fileKey;
        return this;
    }

    @Override
    public HttpCall build() {
        return new UploadCall(url, tag, params, headers, file, mediaType, timeout, fileKey).build();
    }

}
