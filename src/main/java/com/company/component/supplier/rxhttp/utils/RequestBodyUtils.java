/*
 * Wraps an InputStream as an OkHttp RequestBody that copies the whole stream to the sink when the
 * request is written.
 */
package com.company.component.supplier.rxhttp.utils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request bodies that stream their content.
 */
public class RequestBodyUtils {

    public static RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // -1 means the length is unknown, so OkHttp sends the body chunked instead of with
                // a Content-Length header.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // try-with-resources closes the source, and with it the stream, after one write;
                // writing the body a second time would read a closed stream.
                try (Source source = Okio.source(inputStream)) {
                    sink.writeAll(source);
                }
            }
        };
    }
}
