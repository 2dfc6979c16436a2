package io.bravovia.lib.cache.model;

/** Type tag shared by all records of one kind (see BaseRecord.descriptor). */
public class Descriptor {
}
