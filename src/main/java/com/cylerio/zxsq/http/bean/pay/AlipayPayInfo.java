package com.cylerio.zxsq.http.bean.pay;

public class AlipayPayInfo {

    private String _input_charset;
    private String rsa_private_key;

    public String get_input_charset() {
        return _input_charset;
    }

    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public String getRsa_private_key() {
        return rsa_private_key;
    }

    public void setRsa_private_key(String rsa_private_key) {
        this.rsa_private_key = rsa_private_key;
    }
}
