package com.cylerio.zxsq.http.bean.foreman;

import java.io.Serializable;

/**
 * Neighbour module of ForemanDetails. No caller reads a field of it yet.
 */
public class NeighborList implements Serializable {
}
