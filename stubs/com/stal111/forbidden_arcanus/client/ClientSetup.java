// Stand-in for Forbidden Arcanus's ClientSetup, which the mod extends.
package com.stal111.forbidden_arcanus.client;

public class ClientSetup {
    public void onClientSetup() {
    }
}
