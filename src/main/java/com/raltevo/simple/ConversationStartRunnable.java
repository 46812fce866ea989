/*
 * Runnable that passes its translator to ConversationTranslator.a.add, then calls
 * ConversationTranslator.p with the owner and the translator's a_5 value and hands the result to
 * Contracts.throwIfFail, so a failure surfaces as an exception from run.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class ConversationStartRunnable implements Runnable {
   public final ConversationTranslator translator;
   public final ConversationTranslator owner;

   /**
    * The first argument becomes owner and the second becomes translator, the reverse of the order
    * the fields are declared in.
    */
   public ConversationStartRunnable(ConversationTranslator var1, ConversationTranslator var2) {
      this.owner = var1;
      this.translator = var2;
   }

   @Override
   public void run() {
      ConversationTranslator.a.add(this.translator);
      Contracts.throwIfFail(ConversationTranslator.p(this.owner, this.translator.a_5.getValue()));
   }
}
