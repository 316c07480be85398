package com.bratevan.net.models.entities;

/**
 * An answer that carries only the server's status (alert code, title and message).
 */
public class OnlyStatusResultEntity extends EntityBase {


    public OnlyStatusResultEntity() {
    }

    public OnlyStatusResultEntity(int status) {
        super(status);
    }
}
