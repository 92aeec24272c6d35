/*
 * An empty Serializable type that declares no fields of its own.
 */
package com.selmevia.gxcf.bean.profit;

import java.io.Serializable;

public class PushBody implements Serializable {
}
