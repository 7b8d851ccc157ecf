/*
 * Runs a four-choice vocabulary quiz. onResume fills shuffledList from the loaded dictionary
 * entries. setupQuestionList then shows and speaks the entry at currentIndex, and setupChoices
 * spreads its English text and three other texts over the four buttons, recording the right button
 * in correctIndex. playFeedback takes a tapped position and a first-try flag, then plays a sound,
 * updates the score label and reveals the next button. A bottom sheet of entry actions is toggled
 * by onMenuClick and hidden by most other interactions.
 */
package com.example.toeic.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.dictionary.view.DictionaryAdapter
import app.dictionary.view.ItemActionListener
import app.data.DictionaryHolder
import app.data.DictionaryRepository
import app.ui.listeners.CorrectAnswerClickListener
import app.ui.listeners.ImagePickClickListener
import app.ui.listeners.LottieHideListener
import app.ui.listeners.QuestionDeleteDialogClick
import app.ui.listeners.QuestionFirstCorrectClick
import app.ui.listeners.QuestionNextClick
import app.ui.listeners.QuestionNextClickListener
import app.ui.listeners.QuestionPickImageResult
import app.ui.listeners.QuestionSkipClick
import app.ui.listeners.QuestionTouchListener
import app.ui.listeners.QuestionWrongClick
import app.ui.listeners.RetryClickListener
import app.ui.listeners.WrongAnswerClickListener
import dictionary.model.DictionaryEntry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mia.toeic.R
import androidx.fragment.app.Fragment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Acts as the TTS init callback, so onInit receives the engine status, and as the adapter's
 * ItemActionListener, so row events land in the on* methods below.
 */
class QuestionFragment : Fragment(), TextToSpeech.OnInitListener, ItemActionListener {
    /**
     * Created in onCreateView and shut down in onDestroyView.
     */
    lateinit var ttsEn : TextToSpeech
    lateinit var root : View
    /**
     * playFeedback releases both players before creating a new one, so at most one of each exists
     * at a time.
     */
    var correctPlayer: MediaPlayer? = null
    lateinit var adapter : DictionaryAdapter
    var faultPlayer: MediaPlayer? = null
    /**
     * Counts only questions answered right on the first try; onResume resets it.
     */
    var correctCount: Int = 0
    /**
     * Position in shuffledList of the question on screen; it is also the basis of the "/ n" total
     * in the score label.
     */
    var currentIndex = 0
    var shuffledList = mutableListOf<DictionaryEntry>()
    /**
     * Button number, 1 to 4, holding the right answer; the initial -1 matches none of those
     * numbers.
     */
    var correctIndex = -1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_question, container, false)
        // Must be assigned before hideBottomSheet, which reads root.
        this.root = rootView
        // Engine setup is asynchronous; the language is set later in onInit.
        ttsEn = TextToSpeech(context, this)
        hideBottomSheet()
        rootView.findViewById<RecyclerView>(R.id.q_recycler_view).setOnTouchListener(
            QuestionTouchListener(this)
        )
        rootView.findViewById<Button>(R.id.b_btn_close)
            .setOnClickListener(QuestionNextClick(this))
        // The launcher is handed to the photo button's listener, and results are delivered to
        // QuestionPickImageResult.
        val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            QuestionPickImageResult(this)
        )
        rootView.findViewById<Button>(R.id.b_btn_photo)
                .setOnClickListener(ImagePickClickListener(this,pickImage))
        rootView.findViewById<Button>(R.id.b_btn_delete)
            .setOnClickListener(QuestionDeleteDialogClick(this))
        rootView.findViewById<Button>(R.id.b_btn_report)
            .setOnClickListener(QuestionNextClickListener(this))


        val correctLabel = rootView.findViewById<TextView>(R.id.q_txt_correct)
        // 正解ラベルの更新
        correctLabel.text = "0 / 0 正解" // 初期化
        correctLabel.setOnClickListener(QuestionSkipClick(this))

        val correctAnimationView = rootView.findViewById<LottieAnimationView>(R.id.q_animation_correct)
        val lottieHideListener = LottieHideListener(correctAnimationView)
        correctAnimationView.addAnimatorListener(lottieHideListener)

        val choiceButton1 = rootView.findViewById<Button>(R.id.q_btn1)
        val choiceButton2 = rootView.findViewById<Button>(R.id.q_btn2)
        val choiceButton3 = rootView.findViewById<Button>(R.id.q_btn3)
        val choiceButton4 = rootView.findViewById<Button>(R.id.q_btn4)

        val nextQuestionButton = rootView.findViewById<Button>(R.id.q_btn_next)

        // A single mutable flag, starting true, shared by all five answer and next listeners so
        // they read and change the same value.
        val isFirstCorrect = Ref.BooleanRef().apply { element = true } // 初期値を true に


        // それぞれのボタンに異なるリスナーを設定
        choiceButton1.setOnClickListener(WrongAnswerClickListener(this,isFirstCorrect))
        choiceButton2.setOnClickListener(QuestionWrongClick(this,isFirstCorrect))
        choiceButton3.setOnClickListener(QuestionFirstCorrectClick(this,isFirstCorrect))
        choiceButton4.setOnClickListener(RetryClickListener(this,isFirstCorrect))
        nextQuestionButton.setOnClickListener(CorrectAnswerClickListener(this,isFirstCorrect))
        return rootView
    }
    companion object {
        const val INITIAL_ZERO = 0
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a fresh round, with an empty list and a zero score and position.
        shuffledList.clear()
        correctCount = 0
        currentIndex = 0
        // Runs in the view's lifecycle scope, so the wait below is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // データの読み込みを待つ
            while (DictionaryRepository.entries == null) {
                // Polls once a second with no timeout; it waits as long as the view exists.
                delay(1000)
            }
            // Shuffling before the stable sort puts entries whose favorites contain the user's uid
            // first, with random order inside each group; for example, shuffled A(fav) B C(fav)
            // becomes A C B.
            shuffledList.addAll(DictionaryRepository.entries!!.shuffled()
                .sortedWith(SimilarityComparator(Firebase.auth.currentUser?.uid)))
            // Holder entries are appended after the sorted ones, shuffled but not sorted.
            shuffledList.addAll(DictionaryHolder.entries.shuffled())
            // Both calls read shuffledList[currentIndex], so the list must hold at least one entry
            // here; the question list is built before its choices.
            setupQuestionList()
            setupChoices()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Players are nulled so a later null check does not touch a released instance.
        ttsEn.stop()
        ttsEn.shutdown()
        correctPlayer?.release()
        correctPlayer = null
        faultPlayer?.release()
        faultPlayer = null
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // On any other status the engine's default language is left as it is.
            ttsEn.language = Locale.ENGLISH
        }
    }
    override fun onSpeak(entry: DictionaryEntry, text: String) {
        hideBottomSheet()
        // Any utterance in progress is stopped first, and QUEUE_FLUSH also drops any queued ones.
        if (ttsEn.isSpeaking) {
            ttsEn.stop()
        }
        ttsEn.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
    }
    //正誤判定
    fun playFeedback(index: Int,isFirstCorrect : Boolean) {
        // A match against correctIndex counts as a right answer; the score rises only if
        // isFirstCorrect is also true.
        hideBottomSheet()

        // The previous players are released, whether still sounding or done, so a new feedback
        // sound does not overlap them and none is left unreleased.
        if (correctPlayer != null) {
            correctPlayer!!.release()
            correctPlayer = null
        }
        if (faultPlayer != null) {
            faultPlayer!!.release()
            faultPlayer = null
        }
        if (correctIndex == index) {
            correctPlayer = MediaPlayer.create(context, R.raw.correct).apply {
                setVolume(0.3f, 0.3f) // ボリュームを30%に設定
                start()
            }

            val correctAnimationView = root.findViewById<LottieAnimationView>(R.id.q_animation_correct)
            correctAnimationView.visibility = View.VISIBLE
            correctAnimationView.playAnimation()

            //ネクストボタンの表示に変更。
            val nextQuestionButton = root.findViewById<Button>(R.id.q_btn_next)
            // On the last question the next button stays hidden; with 10 entries and currentIndex
            // 9, 10 <= 10 gives GONE.
            nextQuestionButton.visibility = if (shuffledList.size<=currentIndex+1) View.GONE else  View.VISIBLE
            if(isFirstCorrect) {
                // 正解の場合の処理
                correctCount++ // 正解数をカウント
            }

        }
        else {
            // 不正解音を鳴らす
            faultPlayer = MediaPlayer.create(context, R.raw.fault).apply {
                setVolume(0.8f, 0.8f) // ボリュームを80%に設定
                start()
            }
        }
        // Updated on both right and wrong taps; correctCount 3 at currentIndex 4 shows "3 / 5 正解".
        val correctLabel = root.findViewById<TextView>(R.id.q_txt_correct)
        correctLabel.text = "${correctCount} / ${currentIndex+1} 正解"
    }

    /**
     * Fills the four buttons for shuffledList[currentIndex]; three other entries are needed.
     */
    fun setupChoices() {
        // Filtering by English text keeps entries that share the answer's text out of the wrong
        // choices.
        val wrongAnswers = shuffledList.filter { it.english != shuffledList[currentIndex].english }
        val choices = wrongAnswers.shuffled()
        // With fewer than three, the buttons and correctIndex keep their values from the previous
        // question.
        if (choices.size < 3) {
            return
        }
        val correctAnswer = shuffledList[currentIndex]
        val choiceButton1 = root.findViewById<Button>(R.id.q_btn1)
        val choiceButton2 = root.findViewById<Button>(R.id.q_btn2)
        val choiceButton3 = root.findViewById<Button>(R.id.q_btn3)
        val choiceButton4 = root.findViewById<Button>(R.id.q_btn4)

        // Wrong choices fill the other buttons in order; with 3, button 1 gets choices[0], button
        // 2 choices[1] and button 4 choices[2].
        correctIndex = (1..4).random()

        // 正解ボタンのテキストを設定
        when (correctIndex) {
            1 -> {
                choiceButton1.text = correctAnswer.english
                choiceButton2.text = choices[0].english
                choiceButton3.text = choices[1].english
                choiceButton4.text = choices[2].english
            }
            2 -> {
                choiceButton1.text = choices[0].english
                choiceButton2.text = correctAnswer.english
                choiceButton3.text = choices[1].english
                choiceButton4.text = choices[2].english
            }
            3 -> {
                choiceButton1.text = choices[0].english
                choiceButton2.text = choices[1].english
                choiceButton3.text = correctAnswer.english
                choiceButton4.text = choices[2].english
            }
            4 -> {
                choiceButton1.text = choices[0].english
                choiceButton2.text = choices[1].english
                choiceButton3.text = choices[2].english
                choiceButton4.text = correctAnswer.english
            }
        }
    }
    /**
     * Looks the sheet up through root, so it can run only after onCreateView has set root.
     */
    fun hideBottomSheet() {
        // BottomSheetBehaviorの設定
        val bottomSheet = root.findViewById<LinearLayout>(R.id.b_bottom_sheet)
        // BottomSheetBehaviorの取得
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)
        // STATE_HIDDENで非表示にする
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun setupQuestionList() {
        val list = arrayListOf(
            shuffledList[currentIndex],
        )
        // A new one-row adapter is built for each question; context!! requires the fragment to be
        // attached.
        adapter = DictionaryAdapter(context!!,this, list, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.q_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Speaks the question's English text; onSpeak does not read the entry argument, so
        // an empty one is passed.
        onSpeak(DictionaryEntry(), shuffledList[currentIndex].english)
    }

    override fun onMenuClick(entry: DictionaryEntry, position: Int) {
        val bottomSheet = root.findViewById<LinearLayout>(R.id.b_bottom_sheet)
        val behavior = BottomSheetBehavior.from<View>(bottomSheet)
        // True whenever the sheet is not hidden; in that case a tap closes the sheet instead of
        // opening it.
        val sheetShown = BottomSheetBehavior.STATE_HIDDEN != behavior.state
        if (sheetShown) {
            hideBottomSheet()
            return
        }
        // The photo and delete buttons are shown only when the entry's uid equals the signed-in
        // user's uid.
        val isOwn = entry.uid == Firebase.auth.currentUser?.uid
        root.findViewById<Button>(R.id.b_btn_photo).visibility = if (isOwn) View.VISIBLE else View.GONE
        root.findViewById<Button>(R.id.b_btn_delete).visibility = if (isOwn) View.VISIBLE else View.GONE
        // The sheet opens at half height.
        behavior.halfExpandedRatio = 0.5f
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Text, thumbnail and heart taps on a row only close the sheet.
     */
    override fun onTextClick() {
        hideBottomSheet()
    }

    override fun onThumbnailClick() {
        hideBottomSheet()
    }

    override fun onHeartClick() {
        hideBottomSheet()
    }
}
