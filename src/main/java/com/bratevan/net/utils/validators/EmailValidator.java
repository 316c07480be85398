package com.bratevan.net.utils.validators;

public class EmailValidator {

    private String email;

    public EmailValidator(String email) {
        this.email = email;
    }

    // Loose check: only requires a non-empty string containing '@' and '.'
    public static boolean isCorrect(String email) {
        // The null check comes first so the later calls cannot throw. Even "@." passes.
        return email != null && !email.isEmpty() && email.contains("@") && email.contains(".");
    }
}
