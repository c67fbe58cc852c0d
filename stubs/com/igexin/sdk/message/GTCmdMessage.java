// Stand-in for Getui GTCmdMessage (not served).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
