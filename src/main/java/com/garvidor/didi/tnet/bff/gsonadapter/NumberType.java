package com.garvidor.didi.tnet.bff.gsonadapter;

/** The number kind that a field of a network answer expects (NumberTypeAdapter reads by it). */
public enum NumberType {
    NUMBER_TYPE_INT,
    NUMBER_TYPE_LONG,
    NUMBER_TYPE_DOUBLE,
    NUMBER_TYPE_FLOAT
}
