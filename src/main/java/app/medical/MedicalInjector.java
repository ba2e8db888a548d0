package app.medical;

import com.torvavik.screens.medical.HealthRecordsActivity;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface MedicalInjector {
    void injectHealthRecordsActivity(HealthRecordsActivity healthRecordsActivity);
}
