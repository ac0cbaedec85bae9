package com.example.pjhshop.apiclass;

/**
 * Broker row; BrokerAdapter binds none of its data.
 */
public class BrokerBase {
}
