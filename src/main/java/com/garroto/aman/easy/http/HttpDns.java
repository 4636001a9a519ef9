package com.garroto.aman.easy.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // The API host resolves to a fixed address; all other hosts use the system resolver
        if (hostname.equals("www.service.example")) {
            // An IP literal is returned without a DNS query.
            return Arrays.asList(InetAddress.getAllByName("203.0.113.10"));
        }
        return Dns.SYSTEM.lookup(hostname);
    }

}
