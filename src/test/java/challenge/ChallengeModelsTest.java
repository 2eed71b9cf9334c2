package challenge;

import static org.junit.Assert.*;

import api.LoginResponse;
import com.google.gson.Gson;
import org.junit.Test;

public class ChallengeModelsTest {
    @Test
    public void modelsReadAndWriteTheirJson() {
        Gson gson = new Gson();
        ChallengeResponse list = gson.fromJson("{\"message\":\"m\",\"cancelAt\":{\"token\":\"t\",\"path\":\"/c\"},\"methods\":[{\"type\":\"Sms\","
                + "\"codeLength\":6,\"autoInitiate\":true,\"initiateChallengeAt\":{\"token\":\"t\",\"path\":\"/i\"},"
                + "\"phoneNumbers\":[{\"name\":\"Mobile\",\"number\":\"***0100\"}]}]}", ChallengeResponse.class);
        Challenge sms = list.getChallenges().get(0);
        assertEquals(Challenge.TYPE_SMS, sms.getType());
        assertEquals(6, sms.getCodeLength());
        assertTrue(sms.getAutoInitiate());
        assertEquals("/i", sms.getInitiateChallengePath().getPath());
        assertEquals("Mobile", sms.getPhoneNumbers().get(0).getPhoneName());
        assertEquals("/c", list.getCancelChallengePath().getPath());
        assertEquals("m", list.getErrorMessage());
        KbaQuestion q = gson.fromJson("{\"id\":\"q1\",\"text\":\"Q\",\"answers\":[{\"id\":\"a1\",\"text\":\"A\"}]}", KbaQuestion.class);
        assertEquals("a1", q.getAnswers().get(0).getId());
        assertEquals("9", gson.fromJson("{\"queryStatusId\":\"9\"}", ChallengeUpdate.class).getQueryStatusId());
        assertEquals("{\"questionId\":\"q1\",\"answerId\":\"a1\"}", gson.toJson(new KbaAnswer("q1", "a1")));
        assertEquals("{\"questionId\":\"s1\",\"answerText\":\"rex\"}", gson.toJson(new ScqAnswer("s1", "rex")));
        assertEquals("{\"deviceInfo\":\"d\"}", gson.toJson(new DeviceInfo("d")));
        LoginResponse login = gson.fromJson("{\"antiForgeryToken\":\"x\",\"sessionTimeoutInMillis\":5,\"methods\":[]}", LoginResponse.class);
        assertEquals("x", login.getAntiForgeryToken());
        assertEquals(5, login.getSessionTimeoutInMillis());
    }
}
