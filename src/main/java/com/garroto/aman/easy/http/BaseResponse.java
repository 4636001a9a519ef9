/*
 * Generic envelope for a server reply: a numeric result code, a message and a typed payload.
 * ResponseParser unwraps it and keeps only the payload.
 */
package com.garroto.aman.easy.http;

public class BaseResponse<T> {
    public int result_code;
    public T result_data;
    public String result_msg;

    public int getResult_code() {
        return result_code;
    }

    public T getResult_data() {
        return result_data;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public void setResult_data(T result_data) {
        this.result_data = result_data;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    @Override
    public String toString() {
        // Renders, for example, BaseResponse{code=0, msg='ok', data=null}, and a null message
        // prints as null inside the quotes.
        final StringBuilder sb = new StringBuilder("BaseResponse{");
        sb.append("code=").append(result_code);
        sb.append(", msg='").append(result_msg).append('\'');
        sb.append(", data=").append(result_data);
        sb.append('}');
        return sb.toString();
    }
}
