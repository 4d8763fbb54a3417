package com.welvoria.ll.git.base_logic.bean.question.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.quamemex.fq.question.service.iface.GetFileTransform;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outcome of reading one file from the object store: code 1 = read (data holds the transformed
 * content), 404 = no such file, 0 = failed (errorMsg tells why).
 */
public class GetFileResult<T> {
    public int code = 0;
    public String errorMsg;
    public T data;

    public GetFileResult() {
    }

    /**
     * Reads the object of [request] through [client] and turns its bytes into data with
     * [transform] (the raw stream is not kept without one). Sets code 1 on success; store errors
     * are thrown to the caller, which records them.
     */
    public void fetchFile(OSSClient client, GetObjectRequest request, Object service, GetFileTransform<T> transform)
            throws ClientException, ServiceException, IOException {
        GetObjectResult result = client.getObject(request);
        InputStream in = result.getObjectContent();
        try {
            if (transform != null) data = transform.transform(in);
        } finally {
            if (in != null) in.close();
        }
        code = 1;
        errorMsg = null;
    }

    @Override
    public String toString() {
        return "GetFileResult{code=" + code + ", errorMsg='" + errorMsg + "'}";
    }
}
