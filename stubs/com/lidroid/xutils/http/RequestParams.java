/*
 * Replacement for xUtils' RequestParams (the library is not served): the body parameters; the
 * body is a UTF-8 form, or multipart/form-data once a file is added.
 */
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
	private final List<Object[]> fileParams = new ArrayList<Object[]>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String key, File file, String mimeType) {
		fileParams.add(new Object[]{key, file, mimeType});
	}

	public HttpEntity getEntity() throws IOException {
		if (fileParams.isEmpty()) {
			return new UrlEncodedFormEntity(bodyParams, "UTF-8");
		}
		String boundary = "----xutils" + System.currentTimeMillis();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (NameValuePair param : bodyParams) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getName()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Object[] param : fileParams) {
			File file = (File) param[1];
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param[0]
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: " + param[2] + "\r\n\r\n").getBytes("UTF-8"));
			// Reads each file whole into memory before sending, where xUtils streams a file part
			// from the file while the request is written.
			out.write(Files.readAllBytes(file.toPath()));
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
		entity.setContentType("multipart/form-data; boundary=" + boundary);
		return entity;
	}
}
