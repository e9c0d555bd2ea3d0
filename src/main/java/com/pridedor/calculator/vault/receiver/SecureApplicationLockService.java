package com.pridedor.calculator.vault.receiver;

/**
 * Holds the binding states of the lock service.
 */
public class SecureApplicationLockService {

    /**
     * States run in order from not bound, through binding, to bound.
     */
    public enum ServiceState {
        NOT_BOUND,
        BINDING,
        BOUND
    }
}
