/*
 * Converts a ready-phrase network response into a ReadyPhraseEntity. It copies the alert code
 * (turned into a status through the entity's getSuitableStatus), the title, the message and the
 * user-error flag, and attaches a ReadyPhrase built from the suggested message. A null response
 * returns a fresh entity with none of these fields set and no error status.
 */
package com.bratevan.net.models.mappers.chat.readyphrases;

import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhraseEntity;
import com.bratevan.net.models.network.chat.readyphrases.ReadyPhraseNetwork;
import com.bratevan.net.models.network.chat.readyphrases.SuggestedMessageNetwork;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReadyPhraseMapper {

    @Inject
    public ReadyPhraseMapper(){
    }

    public ReadyPhraseEntity transform(ReadyPhraseNetwork readyPhraseNetwork) {

        ReadyPhraseEntity readyPhraseEntity = new ReadyPhraseEntity();

        if (readyPhraseNetwork != null) {
            readyPhraseEntity.setStatus(readyPhraseEntity.getSuitableStatus(readyPhraseNetwork.getAlertCode()));
            readyPhraseEntity.setAlertTitle(readyPhraseNetwork.getAlertTitle());
            readyPhraseEntity.setAlertMessage(readyPhraseNetwork.getAlertMessage());
            readyPhraseEntity.setUserError(readyPhraseNetwork.errorLevelIsUser());

            SuggestedMessageNetwork suggestedMessageNetwork = readyPhraseNetwork.getSuggestedMessage();

            // For any non-null response a ReadyPhrase is attached before the suggested message is
            // checked, so callers get an empty phrase with no id or text rather than null when no
            // suggestion is present.
            ReadyPhrase readyPhrase = new ReadyPhrase();
            readyPhraseEntity.setReadyPhrase(readyPhrase);

            if(suggestedMessageNetwork != null){
                readyPhrase.setId(suggestedMessageNetwork.getId());
                readyPhrase.setText(suggestedMessageNetwork.getText());
            }
        }

        return readyPhraseEntity;
    }
}
