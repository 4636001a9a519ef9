package com.garroto.aman.easy.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import p.n_2;

public class HttpDns implements n_2 {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // The API host resolves to a fixed address; all other hosts use the system resolver
        if (hostname.equals("www.service.example")) {
            // An IP literal is returned without a DNS query.
            return Arrays.asList(InetAddress.getAllByName("203.0.113.10"));
        }
        return n_2.a_4.lookup(hostname);
    }

}
